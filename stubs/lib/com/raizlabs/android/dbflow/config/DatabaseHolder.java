// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the app's database definitions by their database class; a generated subclass fills it.
 */
public abstract class DatabaseHolder {

  private final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new LinkedHashMap<>();

  protected void putDatabase(DatabaseDefinition databaseDefinition) {
    databaseDefinitionMap.put(databaseDefinition.getAssociatedDatabaseClassFile(),
        databaseDefinition);
  }

  DatabaseDefinition getDatabase(Class<?> databaseClass) {
    DatabaseDefinition databaseDefinition = databaseDefinitionMap.get(databaseClass);
    // Throws for an unknown database class; DBFlow's DatabaseHolder.getDatabase returns null
    // instead, and its FlowManager.getDatabase raises the error.
    if (databaseDefinition == null) {
      throw new IllegalArgumentException("No database for " + databaseClass.getName());
    }
    return databaseDefinition;
  }

  <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
    for (DatabaseDefinition databaseDefinition : databaseDefinitionMap.values()) {
      ModelAdapter<TModel> modelAdapter = databaseDefinition.getModelAdapterForTable(modelClass);
      if (modelAdapter != null) {
        return modelAdapter;
      }
    }
    throw new IllegalArgumentException("No table for " + modelClass.getName());
  }

  void open(Context context) {
    for (DatabaseDefinition databaseDefinition : databaseDefinitionMap.values()) {
      databaseDefinition.open(context);
    }
  }

  void close() {
    for (DatabaseDefinition databaseDefinition : databaseDefinitionMap.values()) {
      databaseDefinition.close();
    }
  }
}
