package com.raizlabs.android.dbflow.config;

import com.zenlevik.news.db.AppDatabase_Database;

/**
 * The app's databases; FlowManager.init loads this class by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    putDatabase(new AppDatabase_Database(this));
  }
}
