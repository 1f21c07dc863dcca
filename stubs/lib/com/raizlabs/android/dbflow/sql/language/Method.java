// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

/**
 * An SQL function to select instead of the columns.
 */
public class Method {

  private final String query;

  private Method(String query) {
    this.query = query;
  }

  public static Method count() {
    return new Method("COUNT(*)");
  }

  @Override public String toString() {
    return query;
  }
}
