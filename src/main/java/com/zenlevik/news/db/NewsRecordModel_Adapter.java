/*
 * Maps NewsRecordModel objects to and from rows of the `NewsRecordModel` SQLite table for DBFlow.
 * It writes fields into ContentValues or prepared statements, reads them back from a Cursor, and
 * supplies the table's SQL and primary-key condition. Every part uses the same column order: id,
 * playState, title, subTitle, coverImg, extra. This matches the property array from
 * NewsRecordModel_Table. The insert paths leave id out so SQLite's AUTOINCREMENT assigns it, while
 * the full paths bind id first and then reuse the insert binding shifted by one position.
 */
package com.zenlevik.news.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class NewsRecordModel_Adapter extends ModelAdapter<NewsRecordModel> {

    public NewsRecordModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<NewsRecordModel> getModelClass() {
        return NewsRecordModel.class;
    }

    @Override
    public final String getTableName() {
        return "`NewsRecordModel`";
    }

    @Override
    public final void updateAutoIncrement(NewsRecordModel model, Number id) {
        // Stores the row id the database assigned into the model, narrowed to int with intValue().
        model.id = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(NewsRecordModel model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return NewsRecordModel_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, NewsRecordModel model) {

        // playState is a primitive and is always written. For each String column below, a null
        // field writes SQL NULL rather than dropping the key, so every column key is present in
        // the values.
        values.put(NewsRecordModel_Table.playState.getCursorKey(), model.playState);

        if (model.title != null) {
            values.put(NewsRecordModel_Table.title.getCursorKey(), model.title);
        } else {
            values.putNull(NewsRecordModel_Table.title.getCursorKey());
        }

        if (model.subTitle != null) {
            values.put(NewsRecordModel_Table.subTitle.getCursorKey(), model.subTitle);
        } else {
            values.putNull(NewsRecordModel_Table.subTitle.getCursorKey());
        }

        if (model.coverImg != null) {
            values.put(NewsRecordModel_Table.coverImg.getCursorKey(), model.coverImg);
        } else {
            values.putNull(NewsRecordModel_Table.coverImg.getCursorKey());
        }

        if (model.extra != null) {
            values.put(NewsRecordModel_Table.extra.getCursorKey(), model.extra);
        } else {
            values.putNull(NewsRecordModel_Table.extra.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, NewsRecordModel model) {

        // id is added first and the five shared columns follow, giving the full six-column set;
        // bindToInsertValues alone leaves id out so the database can generate it.
        values.put(NewsRecordModel_Table.id.getCursorKey(), model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, NewsRecordModel model, int start) {

        // Parameters go to positions start+1 through start+5. With start 0 they fill the five
        // placeholders of getInsertStatementQuery; with start 1, as passed from bindToStatement,
        // they fill positions 2 to 6 after id.
        statement.bindLong(start + 1, model.playState);

        if (model.title != null) {
            statement.bindString(start + 2, model.title);
        } else {
            statement.bindNull(start + 2);
        }

        if (model.subTitle != null) {
            statement.bindString(start + 3, model.subTitle);
        } else {
            statement.bindNull(start + 3);
        }

        if (model.coverImg != null) {
            statement.bindString(start + 4, model.coverImg);
        } else {
            statement.bindNull(start + 4);
        }

        if (model.extra != null) {
            statement.bindString(start + 5, model.extra);
        } else {
            statement.bindNull(start + 5);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, NewsRecordModel model) {

        // id takes placeholder 1 of getCompiledStatementQuery, and passing start 1 shifts
        // playState to 2, title to 3 and extra to 6.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so its value comes from AUTOINCREMENT; the placeholder order must match
        // bindToInsertStatement.
        return "INSERT INTO `NewsRecordModel`(`playState`,`title`,`subTitle`,`coverImg`,`extra`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `NewsRecordModel`(`id`,`playState`,`title`,`subTitle`,`coverImg`,`extra`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless; only id carries a constraint, and every
        // other column accepts NULL.
        return "CREATE TABLE IF NOT EXISTS `NewsRecordModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`playState` INTEGER,`title` TEXT,`subTitle` TEXT,`coverImg` TEXT,`extra` TEXT);";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, NewsRecordModel model) {

        // Each column is looked up by name. A missing column (index -1) or SQL NULL resets the
        // field to 0 for ints or null for strings, so a reused model never keeps a value from an
        // earlier row.
        int indexid = cursor.getColumnIndex("id");
        if (indexid != -1 && !cursor.isNull(indexid)) {
            model.id = cursor.getInt(indexid);
        } else {
            model.id = 0;
        }

        int indexplayState = cursor.getColumnIndex("playState");
        if (indexplayState != -1 && !cursor.isNull(indexplayState)) {
            model.playState = cursor.getInt(indexplayState);
        } else {
            model.playState = 0;
        }

        int indextitle = cursor.getColumnIndex("title");
        if (indextitle != -1 && !cursor.isNull(indextitle)) {
            model.title = cursor.getString(indextitle);
        } else {
            model.title = null;
        }

        int indexsubTitle = cursor.getColumnIndex("subTitle");
        if (indexsubTitle != -1 && !cursor.isNull(indexsubTitle)) {
            model.subTitle = cursor.getString(indexsubTitle);
        } else {
            model.subTitle = null;
        }

        int indexcoverImg = cursor.getColumnIndex("coverImg");
        if (indexcoverImg != -1 && !cursor.isNull(indexcoverImg)) {
            model.coverImg = cursor.getString(indexcoverImg);
        } else {
            model.coverImg = null;
        }

        int indexextra = cursor.getColumnIndex("extra");
        if (indexextra != -1 && !cursor.isNull(indexextra)) {
            model.extra = cursor.getString(indexextra);
        } else {
            model.extra = null;
        }
    }

    @Override
    public final boolean exists(NewsRecordModel model, DatabaseWrapper wrapper) {
        // A model with id 0 or below is treated as unsaved and returns false without querying.
        // Otherwise a COUNT of rows matching the id clause decides the result.
        return model.id > 0 && new Select(Method.count()).from(NewsRecordModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(NewsRecordModel model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The key is id alone, and exists above counts rows matching this single equality.
        clause.and(NewsRecordModel_Table.id.eq(model.id));
        return clause;
    }

    @Override
    public final NewsRecordModel newInstance() {
        return new NewsRecordModel();
    }

    @Override
    public final BaseProperty getProperty(String key) {
        return NewsRecordModel_Table.getProperty(key);
    }
}
