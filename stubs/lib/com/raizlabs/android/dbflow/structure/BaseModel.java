// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A model that stores itself through the model adapter of its class.
 */
public class BaseModel {

  /**
   * Inserts this model as a new row and writes the new row id back into it.
   */
  public long insert() {
    return getModelAdapter().insert(this);
  }

  /**
   * Writes every column of the row that the model's primary key names.
   */
  public boolean update() {
    return getModelAdapter().update(this);
  }

  @SuppressWarnings("unchecked")
  private ModelAdapter<BaseModel> getModelAdapter() {
    return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
  }
}
