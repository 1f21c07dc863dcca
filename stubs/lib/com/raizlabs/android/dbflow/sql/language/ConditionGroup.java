// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined by AND, written in parentheses.
 */
public class ConditionGroup implements SQLOperator {

  private final List<SQLOperator> conditions = new ArrayList<>();

  public static ConditionGroup clause() {
    return new ConditionGroup();
  }

  public ConditionGroup and(SQLOperator condition) {
    conditions.add(condition);
    return this;
  }

  boolean isEmpty() {
    return conditions.isEmpty();
  }

  @Override public void appendConditionToQuery(StringBuilder query, List<Object> args) {
    query.append('(');
    for (int i = 0; i < conditions.size(); i++) {
      if (i > 0) {
        query.append(" AND ");
      }
      conditions.get(i).appendConditionToQuery(query, args);
    }
    query.append(')');
  }
}
