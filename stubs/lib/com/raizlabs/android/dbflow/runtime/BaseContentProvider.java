// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Only its nested PropertyConverter is used here; no content provider is published.
 */
public final class BaseContentProvider {

  private BaseContentProvider() {
  }

  /**
   * Turns a column name into the table's property.
   */
  public interface PropertyConverter {

    IProperty fromName(String name);
  }
}
