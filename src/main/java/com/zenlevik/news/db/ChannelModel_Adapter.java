/*
 * Maps ChannelModel objects to and from the channel_list SQLite table for DBFlow. Writes use two
 * binding paths. The insert path leaves out id so AUTOINCREMENT assigns it, and
 * updateAutoIncrement then stores that key on the model. The full path binds id first and then
 * reuses the insert bindings. Reads come back through loadFromCursor, and both existence checks
 * and primary-key lookups rest on the id column. Column names and property objects come from
 * ChannelModel_Table, so that file must stay in step with the queries here.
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

public final class ChannelModel_Adapter extends ModelAdapter<ChannelModel> {
  public ChannelModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override public final Class<ChannelModel> getModelClass() {
    return ChannelModel.class;
  }

  @Override public final String getTableName() {
    return "`channel_list`";
  }

  /**
   * Receives the key SQLite assigned on insert, narrowed to int to fit the id field.
   */
  @Override public final void updateAutoIncrement(ChannelModel model, Number id) {
    model.id = id.intValue();
  }

  @Override public final Number getAutoIncrementingId(ChannelModel model) {
    return model.id;
  }

  @Override public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override public final IProperty[] getAllColumnProperties() {
    return ChannelModel_Table.getAllColumnProperties();
  }

  /**
   * Booleans are stored as 1 or 0 and a null name as SQL NULL; id is left out so the table assigns
   * it on insert.
   */
  @Override public final void bindToInsertValues(ContentValues values, ChannelModel model) {
    values.put(ChannelModel_Table.categoryId.getCursorKey(), model.categoryId);

    if (model.categoryName != null) {
      values.put(ChannelModel_Table.categoryName.getCursorKey(), model.categoryName);
    } else {
      values.putNull(ChannelModel_Table.categoryName.getCursorKey());
    }

    values.put(ChannelModel_Table.available.getCursorKey(), model.available ? 1 : 0);

    values.put(ChannelModel_Table.subscribed.getCursorKey(), model.subscribed ? 1 : 0);
  }

  /**
   * Puts id before the shared columns, so all five columns are written.
   */
  @Override public final void bindToContentValues(ContentValues values, ChannelModel model) {
    values.put(ChannelModel_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * start shifts every index: with start 0 the four values land at 1 to 4, matching
   * getInsertStatementQuery, and with start 1 they land at 2 to 5, after id.
   */
  @Override public final void bindToInsertStatement(DatabaseStatement statement, ChannelModel model,
      int start) {
    statement.bindLong(start + 1, model.categoryId);

    if (model.categoryName != null) {
      statement.bindString(start + 2, model.categoryName);
    } else {
      statement.bindNull(start + 2);
    }

    statement.bindLong(start + 3, model.available ? 1 : 0);

    statement.bindLong(start + 4, model.subscribed ? 1 : 0);
  }

  /**
   * id takes slot 1, so the other columns fill slots 2 to 5, the order used by
   * getCompiledStatementQuery.
   */
  @Override public final void bindToStatement(DatabaseStatement statement, ChannelModel model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override public final String getInsertStatementQuery() {
    return "INSERT INTO `channel_list`(`categoryId`,`categoryName`,`available`,`subscribed`) VALUES (?,?,?,?)";
  }

  @Override public final String getCompiledStatementQuery() {
    return "INSERT INTO `channel_list`(`id`,`categoryId`,`categoryName`,`available`,`subscribed`) VALUES (?,?,?,?,?)";
  }

  @Override public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `channel_list`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`categoryId` INTEGER,`categoryName` TEXT,`available` INTEGER,`subscribed` INTEGER);";
  }

  /**
   * A column is read only when the cursor has it and it is not NULL; otherwise the field falls
   * back to 0, null or false, so a partial projection still yields a model. A boolean is true only
   * when the stored integer is exactly 1.
   */
  @Override public final void loadFromCursor(Cursor cursor, ChannelModel model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }

    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.categoryId = cursor.getLong(index_categoryId);
    } else {
      model.categoryId = 0;
    }

    int index_categoryName = cursor.getColumnIndex("categoryName");
    if (index_categoryName != -1 && !cursor.isNull(index_categoryName)) {
      model.categoryName = cursor.getString(index_categoryName);
    } else {
      model.categoryName = null;
    }

    int index_available = cursor.getColumnIndex("available");
    if (index_available != -1 && !cursor.isNull(index_available)) {
      model.available = cursor.getInt(index_available) == 1;
    } else {
      model.available = false;
    }

    int index_subscribed = cursor.getColumnIndex("subscribed");
    if (index_subscribed != -1 && !cursor.isNull(index_subscribed)) {
      model.subscribed = cursor.getInt(index_subscribed) == 1;
    } else {
      model.subscribed = false;
    }
  }

  /**
   * A model with id 0 or less has never been inserted, so it counts as absent without a query;
   * otherwise a COUNT on its id decides.
   */
  @Override public final boolean exists(ChannelModel model, DatabaseWrapper wrapper) {
    return model.id > 0 && new Select(Method.count()).from(ChannelModel.class)
        .where(getPrimaryConditionClause(model))
        .count(wrapper) > 0;
  }

  @Override public final ConditionGroup getPrimaryConditionClause(ChannelModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ChannelModel_Table.id.eq(model.id));
    return clause;
  }

  @Override public final ChannelModel newInstance() {
    return new ChannelModel();
  }

  @Override public final BaseProperty getProperty(String fieldName) {
    return ChannelModel_Table.getProperty(fieldName);
  }
}
