/*
 * Describes one database, AppDatabase, at schema version 1, and registers the adapters for its two
 * tables, ChannelModel and NewsRecordModel. GeneratedDatabaseHolder creates it and passes itself
 * in as the holder that every adapter shares.
 */
package com.zenlevik.news.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

public final class AppDatabase_Database extends DatabaseDefinition {
  public AppDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new ChannelModel_Adapter(holder, this));
    addModelAdapter(new NewsRecordModel_Adapter(holder, this));
  }

  @Override public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override public final String getDatabaseName() {
    return "AppDatabase";
  }

  @Override public final int getDatabaseVersion() {
    return 1;
  }
}
