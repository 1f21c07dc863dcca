// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE clause: it writes its SQL with ? placeholders and adds their values to
 * args in the same order.
 */
public interface SQLOperator {

  void appendConditionToQuery(StringBuilder query, List<Object> args);
}
