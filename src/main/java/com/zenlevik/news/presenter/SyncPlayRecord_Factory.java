/*
 * Builds a new SyncPlayRecord, and with it a new Timer, on every get(), using the NewsService
 * provider. create is a static shortcut to the constructor.
 */
package com.zenlevik.news.presenter;

import com.zenlevik.api.setting.news.NewsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPlayRecord_Factory implements Factory<SyncPlayRecord> {
  private final Provider<NewsService> newsServiceProvider;

  public SyncPlayRecord_Factory(Provider<NewsService> newsServiceProvider) {
    // Checked only when assertions are enabled.
    assert newsServiceProvider != null;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public SyncPlayRecord get() {
    return new SyncPlayRecord(newsServiceProvider.get());
  }

  public static Factory<SyncPlayRecord> create(Provider<NewsService> newsServiceProvider) {
    return new SyncPlayRecord_Factory(newsServiceProvider);
  }
}
