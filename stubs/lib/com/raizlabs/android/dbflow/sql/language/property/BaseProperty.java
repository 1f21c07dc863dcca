// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A named column of the table of a model class; queries need only its name.
 */
public abstract class BaseProperty implements IProperty {

  private final String columnName;

  protected BaseProperty(Class<?> table, String columnName) {
    this.columnName = columnName;
  }

  @Override public String getCursorKey() {
    return columnName;
  }
}
