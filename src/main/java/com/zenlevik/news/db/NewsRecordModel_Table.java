/*
 * Holds the column properties of the `NewsRecordModel` table for use in DBFlow queries and
 * resolves a column name back to its property. The adapter reads these same properties for its
 * cursor keys and its column list. The content-provider converter routes its name lookups through
 * getProperty.
 */
package com.zenlevik.news.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class NewsRecordModel_Table {

    /**
     * Lets a content provider turn a column name into its property by delegating to getProperty,
     * so an unknown name throws there as well.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String key) {
            return NewsRecordModel_Table.getProperty(key);
        }
    };

    public static final IntProperty id = new IntProperty(NewsRecordModel.class, "id");
    public static final IntProperty playState = new IntProperty(NewsRecordModel.class, "playState");
    public static final Property<java.lang.String> title = new Property<>(NewsRecordModel.class, "title");
    public static final Property<java.lang.String> subTitle = new Property<>(NewsRecordModel.class, "subTitle");
    public static final Property<java.lang.String> coverImg = new Property<>(NewsRecordModel.class, "coverImg");
    public static final Property<java.lang.String> extra = new Property<>(NewsRecordModel.class, "extra");

    public static final IProperty[] getAllColumnProperties() {
        // Builds a new array on each call, in the same order as the adapter's full six-column
        // insert.
        return new IProperty[]{id, playState, title, subTitle, coverImg, extra};
    }

    public static BaseProperty getProperty(String key) {
        // The key is quoted first, so "title" and "`title`" both reach the same case. A misspelled
        // name, or a column from another table, falls to default and throws
        // IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(key)) {
            case "`id`":
                return id;
            case "`playState`":
                return playState;
            case "`title`":
                return title;
            case "`subTitle`":
                return subTitle;
            case "`coverImg`":
                return coverImg;
            case "`extra`":
                return extra;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
