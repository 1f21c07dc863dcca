/*
 * Uninstantiable class whose type serves as the database key in FlowManager.getDatabase.
 */
package com.zenlevik.news.db;

public final class AppDatabase {

  private AppDatabase() {
  }
}
