// Stand-in for DBFlow (com.raizlabs.android.dbflow), not the library: only the members this app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One SQLite database: its name, version and model adapters. The tables are made from the
 * adapters' creation queries when the file is new.
 */
public abstract class DatabaseDefinition {

  private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();

  private SQLiteOpenHelper openHelper;

  private DatabaseWrapper writableDatabase;

  public abstract Class<?> getAssociatedDatabaseClassFile();

  public abstract String getDatabaseName();

  public abstract int getDatabaseVersion();

  protected void addModelAdapter(ModelAdapter<?> modelAdapter) {
    modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
  }

  @SuppressWarnings("unchecked")
  <TModel> ModelAdapter<TModel> getModelAdapterForTable(Class<TModel> modelClass) {
    return (ModelAdapter<TModel>) modelAdapters.get(modelClass);
  }

  void open(Context context) {
    openHelper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null,
        getDatabaseVersion()) {
      @Override public void onCreate(SQLiteDatabase db) {
        createTables(db);
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
      }
    };
    writableDatabase = new DatabaseWrapper(openHelper.getWritableDatabase());
  }

  void close() {
    openHelper.close();
  }

  private void createTables(SQLiteDatabase db) {
    for (ModelAdapter<?> modelAdapter : modelAdapters.values()) {
      db.execSQL(modelAdapter.getCreationQuery());
    }
  }

  public DatabaseWrapper getWritableDatabase() {
    if (writableDatabase == null) {
      throw new IllegalStateException(getDatabaseName() + " is not open: call FlowManager.init");
    }
    return writableDatabase;
  }

  /**
   * Runs the transaction inside one SQLite transaction: all of it is stored, or none if it throws.
   */
  public void executeTransaction(ITransaction transaction) {
    DatabaseWrapper database = getWritableDatabase();
    database.beginTransaction();
    try {
      transaction.execute();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
