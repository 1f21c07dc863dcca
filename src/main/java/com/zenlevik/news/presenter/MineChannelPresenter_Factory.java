/*
 * Builds MineChannelPresenter instances for Dagger. The constructor stores one members injector
 * and eight providers. Each get() call asks every provider for a value, passes the eight values to
 * a new MineChannelPresenter, runs the members injector on that object and returns it. The static
 * create method takes the same arguments as the constructor. The factory holds no state beyond
 * these final references, so one factory can serve any number of get() calls.
 */
package com.zenlevik.news.presenter;

import android.content.Context;

import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.db.ChannelRepository;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineChannelPresenter_Factory implements Factory<MineChannelPresenter> {
  /**
   * Runs on every presenter after it is constructed, through MembersInjectors.injectMembers in
   * get().
   */
  private final MembersInjector<MineChannelPresenter> mineChannelPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<NewsService> newsServiceProvider;

  private final Provider<NewsRecordRepository> recordRepositoryProvider;

  private final Provider<NewsPreference> newsPreferenceProvider;

  private final Provider<SyncPlayRecord> syncPlayRecordProvider;

  /**
   * Each assert only runs when the JVM has assertions enabled. Otherwise a null provider is stored
   * and only shows up as a NullPointerException on the first get().
   */
  public MineChannelPresenter_Factory(
      MembersInjector<MineChannelPresenter> mineChannelPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider,
      Provider<NewsPreference> newsPreferenceProvider,
      Provider<SyncPlayRecord> syncPlayRecordProvider) {
    assert mineChannelPresenterMembersInjector != null;
    this.mineChannelPresenterMembersInjector = mineChannelPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert audioHelperProvider != null;
    this.audioHelperProvider = audioHelperProvider;
    assert channelRepositoryProvider != null;
    this.channelRepositoryProvider = channelRepositoryProvider;
    assert newsServiceProvider != null;
    this.newsServiceProvider = newsServiceProvider;
    assert recordRepositoryProvider != null;
    this.recordRepositoryProvider = recordRepositoryProvider;
    assert newsPreferenceProvider != null;
    this.newsPreferenceProvider = newsPreferenceProvider;
    assert syncPlayRecordProvider != null;
    this.syncPlayRecordProvider = syncPlayRecordProvider;
  }

  /**
   * Calls get() on all eight providers, in argument order, on every call, and nothing is cached
   * here. A provider that builds a new object per call therefore gives each presenter its own
   * dependency.
   */
  @Override
  public MineChannelPresenter get() {
    return MembersInjectors.injectMembers(
        mineChannelPresenterMembersInjector,
        new MineChannelPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            audioHelperProvider.get(),
            channelRepositoryProvider.get(),
            newsServiceProvider.get(),
            recordRepositoryProvider.get(),
            newsPreferenceProvider.get(),
            syncPlayRecordProvider.get()));
  }

  /**
   * Behaves like calling the constructor directly, but returns the result typed as Factory.
   */
  public static Factory<MineChannelPresenter> create(
      MembersInjector<MineChannelPresenter> mineChannelPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider,
      Provider<NewsPreference> newsPreferenceProvider,
      Provider<SyncPlayRecord> syncPlayRecordProvider) {
    return new MineChannelPresenter_Factory(
        mineChannelPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        audioHelperProvider,
        channelRepositoryProvider,
        newsServiceProvider,
        recordRepositoryProvider,
        newsPreferenceProvider,
        syncPlayRecordProvider);
  }
}
