// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/**
 * "column = value", with the value passed as an argument.
 */
public class Operator implements SQLOperator {

  private final String columnName;

  private final Object value;

  public Operator(String columnName, Object value) {
    this.columnName = columnName;
    this.value = value;
  }

  @Override public void appendConditionToQuery(StringBuilder query, List<Object> args) {
    query.append(QueryBuilder.quoteIfNeeded(columnName)).append("=?");
    args.add(value);
  }
}
