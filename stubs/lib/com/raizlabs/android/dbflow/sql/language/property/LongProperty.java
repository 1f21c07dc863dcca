// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class LongProperty extends BaseProperty {

  public LongProperty(Class<?> table, String columnName) {
    super(table, columnName);
  }

  public Operator eq(long value) {
    return new Operator(getCursorKey(), value);
  }
}
