// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a model's table.
 */
public interface IProperty {

  /**
   * @return the column's name without quotes, as ContentValues and Cursor use it
   */
  String getCursorKey();
}
