// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

/**
 * SELECT of every column, or of the given methods.
 */
public class Select {

  private final String action;

  public Select(Method... methods) {
    action = "SELECT " + (methods.length == 0 ? "*" : TextUtils.join(", ", methods));
  }

  public <TModel> From<TModel> from(Class<TModel> table) {
    return new From<>(action, table);
  }
}
