/*
 * Fills the four @Inject fields of NewsPushMessageService from Dagger providers. The constructor
 * and create only store one Provider per field. injectMembers asks each provider for a value at
 * the moment of injection, so whether an instance is shared depends on how that provider's binding
 * is scoped.
 */
package com.zenlevik.news.push;

import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPushMessageService_MembersInjector implements MembersInjector<NewsPushMessageService> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<NewsService> newsServiceProvider;
  private final Provider<NewsRecordRepository> newsRecordRepositoryProvider;
  private final Provider<NewsPreference> preferenceProvider;

  public NewsPushMessageService_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsRecordRepository> newsRecordRepositoryProvider,
      Provider<NewsPreference> preferenceProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert newsServiceProvider != null;
    this.newsServiceProvider = newsServiceProvider;
    assert newsRecordRepositoryProvider != null;
    this.newsRecordRepositoryProvider = newsRecordRepositoryProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<NewsPushMessageService> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsRecordRepository> newsRecordRepositoryProvider,
      Provider<NewsPreference> preferenceProvider) {
    return new NewsPushMessageService_MembersInjector(
        eventBusProvider, newsServiceProvider, newsRecordRepositoryProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(NewsPushMessageService instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one get call on each provider per injection.
    instance.eventBus = eventBusProvider.get();
    instance.newsService = newsServiceProvider.get();
    instance.newsRecordRepository = newsRecordRepositoryProvider.get();
    instance.preference = preferenceProvider.get();
  }
}
