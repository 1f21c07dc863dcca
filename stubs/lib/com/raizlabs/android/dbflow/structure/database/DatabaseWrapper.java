// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * An open SQLite database. Values always go in as arguments of the placeholders.
 */
public class DatabaseWrapper {

  private final SQLiteDatabase database;

  public DatabaseWrapper(SQLiteDatabase database) {
    this.database = database;
  }

  public void beginTransaction() {
    database.beginTransaction();
  }

  public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public void endTransaction() {
    database.endTransaction();
  }

  public DatabaseStatement compileStatement(String query) {
    return new DatabaseStatement(database.compileStatement(query));
  }

  public void execSQL(String query, List<Object> args) {
    database.execSQL(query, args.toArray());
  }

  public Cursor rawQuery(String query, List<Object> args) {
    return database.rawQuery(query, toStrings(args));
  }

  /**
   * @return the number of rows changed
   */
  public int update(String table, ContentValues values, String where, List<Object> args) {
    return database.update(table, values, where, toStrings(args));
  }

  private static String[] toStrings(List<Object> args) {
    String[] strings = new String[args.size()];
    for (int i = 0; i < strings.length; i++) {
      strings[i] = String.valueOf(args.get(i));
    }
    return strings;
  }
}
