// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Entry point: init(Context) loads the generated database holder and opens every database in it.
 */
public final class FlowManager {

  private static final String GENERATED_DATABASE_HOLDER =
      "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

  private static volatile DatabaseHolder databaseHolder;

  private FlowManager() {
  }

  /**
   * Opens the databases anew on every call; the ones opened before are closed first.
   */
  public static synchronized void init(Context context) {
    DatabaseHolder holder;
    try {
      holder = (DatabaseHolder) Class.forName(GENERATED_DATABASE_HOLDER)
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot load " + GENERATED_DATABASE_HOLDER, e);
    }
    if (databaseHolder != null) {
      databaseHolder.close();
    }
    holder.open(context.getApplicationContext());
    databaseHolder = holder;
  }

  public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
    return getDatabaseHolder().getDatabase(databaseClass);
  }

  public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
    return getDatabaseHolder().getModelAdapter(modelClass);
  }

  private static DatabaseHolder getDatabaseHolder() {
    DatabaseHolder holder = databaseHolder;
    if (holder == null) {
      throw new IllegalStateException("FlowManager.init(Context) has not been called");
    }
    return holder;
  }
}
