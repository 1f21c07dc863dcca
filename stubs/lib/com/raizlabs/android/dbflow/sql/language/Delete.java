// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

  Delete() {
  }

  public <TModel> From<TModel> from(Class<TModel> table) {
    return new From<>("DELETE", table);
  }
}
