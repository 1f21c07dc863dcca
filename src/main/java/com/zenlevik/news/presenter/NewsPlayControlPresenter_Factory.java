/*
 * Builds NewsPlayControlPresenter instances for Dagger. The constructor keeps a members injector
 * and five providers. get() creates a presenter from fresh provider values, runs the members
 * injector on it and returns it. create is a static shortcut to the constructor with the same
 * arguments.
 */
package com.zenlevik.news.presenter;

import android.content.Context;

import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.config.PluginPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsPlayControlPresenter_Factory implements Factory<NewsPlayControlPresenter> {
  /**
   * Runs on each new presenter inside get(), via MembersInjectors.injectMembers.
   */
  private final MembersInjector<NewsPlayControlPresenter> newsPlayControlPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  private final Provider<PluginPreference> pluginPreferenceProvider;

  private final Provider<NewsRecordRepository> recordRepositoryProvider;

  /**
   * The asserts check for null only when assertions are enabled. With them off, a null provider is
   * kept and fails with a NullPointerException at the first get().
   */
  public NewsPlayControlPresenter_Factory(
      MembersInjector<NewsPlayControlPresenter> newsPlayControlPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<PluginPreference> pluginPreferenceProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider) {
    assert newsPlayControlPresenterMembersInjector != null;
    this.newsPlayControlPresenterMembersInjector = newsPlayControlPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert audioHelperProvider != null;
    this.audioHelperProvider = audioHelperProvider;
    assert pluginPreferenceProvider != null;
    this.pluginPreferenceProvider = pluginPreferenceProvider;
    assert recordRepositoryProvider != null;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  /**
   * Providers are read in argument order: Context, RxEventBus, AudioHelper, PluginPreference,
   * NewsRecordRepository. Each call builds a separate presenter, which makes its own bus
   * subscriptions once its init runs.
   */
  @Override
  public NewsPlayControlPresenter get() {
    return MembersInjectors.injectMembers(
        newsPlayControlPresenterMembersInjector,
        new NewsPlayControlPresenter(
            contextProvider.get(),
            eventBusProvider.get(),
            audioHelperProvider.get(),
            pluginPreferenceProvider.get(),
            recordRepositoryProvider.get()));
  }

  /**
   * Returns a new factory on each call; that factory holds nothing beyond the references passed
   * in.
   */
  public static Factory<NewsPlayControlPresenter> create(
      MembersInjector<NewsPlayControlPresenter> newsPlayControlPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<PluginPreference> pluginPreferenceProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider) {
    return new NewsPlayControlPresenter_Factory(
        newsPlayControlPresenterMembersInjector,
        contextProvider,
        eventBusProvider,
        audioHelperProvider,
        pluginPreferenceProvider,
        recordRepositoryProvider);
  }
}
