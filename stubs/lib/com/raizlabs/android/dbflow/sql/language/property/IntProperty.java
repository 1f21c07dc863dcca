// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class IntProperty extends BaseProperty {

  public IntProperty(Class<?> table, String columnName) {
    super(table, columnName);
  }

  public Operator eq(int value) {
    return new Operator(getCursorKey(), value);
  }
}
