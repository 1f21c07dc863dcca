// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column holding values of type T.
 */
public class Property<T> extends BaseProperty {

  public Property(Class<?> table, String columnName) {
    super(table, columnName);
  }
}
