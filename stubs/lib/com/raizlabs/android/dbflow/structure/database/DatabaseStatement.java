// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement whose placeholders are bound from position 1.
 */
public class DatabaseStatement implements AutoCloseable {

  private final SQLiteStatement statement;

  DatabaseStatement(SQLiteStatement statement) {
    this.statement = statement;
  }

  public void bindLong(int index, long value) {
    statement.bindLong(index, value);
  }

  public void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  public void bindNull(int index) {
    statement.bindNull(index);
  }

  /**
   * @return the new row id, or -1 on failure
   */
  public long executeInsert() {
    return statement.executeInsert();
  }

  @Override public void close() {
    statement.close();
  }
}
