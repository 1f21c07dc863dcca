// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT or DELETE on one model's table, narrowed by where(...). Values in conditions are passed
 * as arguments, never written into the SQL.
 */
public class From<TModel> {

  private final String action;

  private final ModelAdapter<TModel> modelAdapter;

  private final ConditionGroup conditionGroup = ConditionGroup.clause();

  From(String action, Class<TModel> table) {
    this.action = action;
    modelAdapter = FlowManager.getModelAdapter(table);
  }

  public From<TModel> where(SQLOperator... conditions) {
    for (SQLOperator condition : conditions) {
      conditionGroup.and(condition);
    }
    return this;
  }

  /**
   * @return the first matching row, or null when none matches
   */
  public TModel querySingle() {
    List<Object> args = new ArrayList<>();
    String query = getQuery(args) + " LIMIT 1";
    try (Cursor cursor = modelAdapter.getWritableDatabase().rawQuery(query, args)) {
      return modelAdapter.loadSingle(cursor);
    }
  }

  /**
   * Runs a SELECT COUNT(*) and gives its number.
   */
  public long count(DatabaseWrapper wrapper) {
    List<Object> args = new ArrayList<>();
    try (Cursor cursor = wrapper.rawQuery(getQuery(args), args)) {
      return cursor.moveToFirst() ? cursor.getLong(0) : 0;
    }
  }

  /**
   * Runs a statement that returns no rows, such as DELETE.
   */
  public void execute() {
    List<Object> args = new ArrayList<>();
    modelAdapter.getWritableDatabase().execSQL(getQuery(args), args);
  }

  private String getQuery(List<Object> args) {
    StringBuilder query = new StringBuilder(action).append(" FROM ")
        .append(modelAdapter.getTableName());
    if (!conditionGroup.isEmpty()) {
      query.append(" WHERE ");
      conditionGroup.appendConditionToQuery(query, args);
    }
    return query.toString();
  }
}
