// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {

  private SQLite() {
  }

  public static Delete delete() {
    return new Delete();
  }
}
