/*
 * Builds PlayListPresenter instances for Dagger. The constructor stores a members injector and
 * five providers. Each get() creates a presenter from fresh provider values, runs the members
 * injector on it and returns it. create is a static shortcut with the same arguments as the
 * constructor.
 */
package com.zenlevik.news.presenter;

import com.zenlevik.api.setting.news.NewsService;
import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayListPresenter_Factory implements Factory<PlayListPresenter> {
  /**
   * Used in get() through MembersInjectors.injectMembers, after the presenter is constructed.
   */
  private final MembersInjector<PlayListPresenter> playListPresenterMembersInjector;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  private final Provider<NewsService> newsServiceProvider;

  private final Provider<NewsRecordRepository> recordRepositoryProvider;

  private final Provider<NewsPreference> newsPreferenceProvider;

  /**
   * Each assert checks for null only when assertions are enabled; otherwise a null provider fails
   * at get() with a NullPointerException.
   */
  public PlayListPresenter_Factory(
      MembersInjector<PlayListPresenter> playListPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider,
      Provider<NewsPreference> newsPreferenceProvider) {
    assert playListPresenterMembersInjector != null;
    this.playListPresenterMembersInjector = playListPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert audioHelperProvider != null;
    this.audioHelperProvider = audioHelperProvider;
    assert newsServiceProvider != null;
    this.newsServiceProvider = newsServiceProvider;
    assert recordRepositoryProvider != null;
    this.recordRepositoryProvider = recordRepositoryProvider;
    assert newsPreferenceProvider != null;
    this.newsPreferenceProvider = newsPreferenceProvider;
  }

  /**
   * Arguments follow PlayListPresenter's constructor order, with NewsRecordRepository before
   * NewsPreference. Keep this list aligned with that constructor if it changes. Each call builds a
   * separate presenter.
   */
  @Override
  public PlayListPresenter get() {
    return MembersInjectors.injectMembers(
        playListPresenterMembersInjector,
        new PlayListPresenter(
            eventBusProvider.get(),
            audioHelperProvider.get(),
            newsServiceProvider.get(),
            recordRepositoryProvider.get(),
            newsPreferenceProvider.get()));
  }

  /**
   * Returns a new factory each time; no state is shared between factories.
   */
  public static Factory<PlayListPresenter> create(
      MembersInjector<PlayListPresenter> playListPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<AudioHelper> audioHelperProvider,
      Provider<NewsService> newsServiceProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider,
      Provider<NewsPreference> newsPreferenceProvider) {
    return new PlayListPresenter_Factory(
        playListPresenterMembersInjector,
        eventBusProvider,
        audioHelperProvider,
        newsServiceProvider,
        recordRepositoryProvider,
        newsPreferenceProvider);
  }
}
