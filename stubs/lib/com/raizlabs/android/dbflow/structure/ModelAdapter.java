// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one model class to its table. A generated subclass supplies the queries and bindings;
 * insert, update and load are built on them.
 */
public abstract class ModelAdapter<TModel> {

  private final DatabaseDefinition databaseDefinition;

  public ModelAdapter(DatabaseDefinition databaseDefinition) {
    this.databaseDefinition = databaseDefinition;
  }

  public abstract Class<TModel> getModelClass();

  public abstract String getTableName();

  public abstract void updateAutoIncrement(TModel model, Number id);

  public abstract Number getAutoIncrementingId(TModel model);

  public abstract String getAutoIncrementingColumnName();

  public abstract IProperty[] getAllColumnProperties();

  public abstract void bindToInsertValues(ContentValues values, TModel model);

  public abstract void bindToContentValues(ContentValues values, TModel model);

  public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

  public abstract void bindToStatement(DatabaseStatement statement, TModel model);

  public abstract String getInsertStatementQuery();

  public abstract String getCompiledStatementQuery();

  public abstract String getCreationQuery();

  public abstract void loadFromCursor(Cursor cursor, TModel model);

  public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

  public abstract ConditionGroup getPrimaryConditionClause(TModel model);

  public abstract TModel newInstance();

  public abstract BaseProperty getProperty(String name);

  public DatabaseWrapper getWritableDatabase() {
    return databaseDefinition.getWritableDatabase();
  }

  /**
   * Runs the insert query and hands the new row id to updateAutoIncrement.
   *
   * @return the new row id, or -1 when nothing was inserted
   */
  public long insert(TModel model) {
    try (DatabaseStatement statement =
             getWritableDatabase().compileStatement(getInsertStatementQuery())) {
      bindToInsertStatement(statement, model, 0);
      long id = statement.executeInsert();
      if (id > -1) {
        updateAutoIncrement(model, id);
      }
      return id;
    }
  }

  /**
   * Writes the model's content values to the row matched by its primary condition.
   *
   * @return whether a row was changed
   */
  public boolean update(TModel model) {
    ContentValues values = new ContentValues();
    bindToContentValues(values, model);
    List<Object> args = new ArrayList<>();
    StringBuilder where = new StringBuilder();
    getPrimaryConditionClause(model).appendConditionToQuery(where, args);
    return getWritableDatabase().update(getTableName(), values, where.toString(), args) > 0;
  }

  /**
   * Loads the cursor's first row into a new model, or gives null when the cursor has no row.
   */
  public TModel loadSingle(Cursor cursor) {
    if (!cursor.moveToFirst()) {
      return null;
    }
    TModel model = newInstance();
    loadFromCursor(cursor, model);
    return model;
  }
}
