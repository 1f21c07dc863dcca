/*
 * Holds one property object per channel_list column. These name the cursor keys in
 * ChannelModel_Adapter and build conditions such as the categoryId match in ChannelRepository.
 * getProperty maps a column name back to its property, and PROPERTY_CONVERTER exposes the same
 * lookup to a content provider.
 */
package com.zenlevik.news.db;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ChannelModel_Table {
  /**
   * Delegates to getProperty, so an unknown name throws instead of returning null.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER =
      new BaseContentProvider.PropertyConverter() {
        @Override public IProperty fromName(String name) {
          return ChannelModel_Table.getProperty(name);
        }
      };

  public static final IntProperty id = new IntProperty(ChannelModel.class, "id");

  public static final LongProperty categoryId = new LongProperty(ChannelModel.class, "categoryId");

  public static final Property<String> categoryName = new Property<String>(ChannelModel.class, "categoryName");

  public static final Property<Boolean> available = new Property<Boolean>(ChannelModel.class, "available");

  public static final Property<Boolean> subscribed = new Property<Boolean>(ChannelModel.class, "subscribed");

  /**
   * Returns a new array on each call, in the same column order as the creation and compiled insert
   * queries.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,categoryId,categoryName,available,subscribed};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name passes through quoteIfNeeded first, so the cases match the backtick-quoted form;
    // any other name throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":{
        return id;
      }
      case "`categoryId`":{
        return categoryId;
      }
      case "`categoryName`":{
        return categoryName;
      }
      case "`available`":{
        return available;
      }
      case "`subscribed`":{
        return subscribed;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
