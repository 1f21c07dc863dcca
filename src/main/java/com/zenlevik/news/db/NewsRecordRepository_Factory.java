/*
 * Dagger factory for NewsRecordRepository, held as an enum singleton; each get() builds a new,
 * unscoped repository.
 */
package com.zenlevik.news.db;

import dagger.internal.Factory;

public enum NewsRecordRepository_Factory implements Factory<NewsRecordRepository> {
  INSTANCE;

  @Override
  public NewsRecordRepository get() {
    return new NewsRecordRepository();
  }

  public static Factory<NewsRecordRepository> create() {
    return INSTANCE;
  }
}
