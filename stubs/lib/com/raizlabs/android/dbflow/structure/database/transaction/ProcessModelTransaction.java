// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.structure.database.transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands each of its models, in order, to one ProcessModel.
 */
public class ProcessModelTransaction<TModel> implements ITransaction {

  public interface ProcessModel<TModel> {

    void processModel(TModel model);
  }

  private final ProcessModel<TModel> processModel;

  private final List<TModel> models;

  ProcessModelTransaction(Builder<TModel> builder) {
    processModel = builder.processModel;
    models = new ArrayList<>(builder.models);
  }

  @Override public void execute() {
    for (TModel model : models) {
      processModel.processModel(model);
    }
  }

  public static final class Builder<TModel> {

    private final ProcessModel<TModel> processModel;

    private final List<TModel> models = new ArrayList<>();

    public Builder(ProcessModel<TModel> processModel) {
      this.processModel = processModel;
    }

    public Builder<TModel> addAll(Collection<? extends TModel> models) {
      this.models.addAll(models);
      return this;
    }

    public ProcessModelTransaction<TModel> build() {
      return new ProcessModelTransaction<>(this);
    }
  }
}
