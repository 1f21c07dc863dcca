// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {

  private QueryBuilder() {
  }

  /**
   * Back-quotes a name unless it is quoted already: "id" and "`id`" both give "`id`".
   */
  public static String quoteIfNeeded(String name) {
    return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
  }
}
