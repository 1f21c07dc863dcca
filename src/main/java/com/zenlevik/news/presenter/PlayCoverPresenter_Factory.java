/*
 * Builds PlayCoverPresenter instances for Dagger. Each get() takes an RxEventBus and a
 * NewsRecordRepository from the providers, constructs the presenter, runs the members injector on
 * it and returns it.
 */
package com.zenlevik.news.presenter;

import com.zenlevik.news.db.NewsRecordRepository;
import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayCoverPresenter_Factory implements Factory<PlayCoverPresenter> {
  /**
   * Applied to each presenter after construction in get().
   */
  private final MembersInjector<PlayCoverPresenter> playCoverPresenterMembersInjector;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<NewsRecordRepository> recordRepositoryProvider;

  /**
   * The asserts only run with assertions enabled; otherwise a null provider surfaces as a
   * NullPointerException in get().
   */
  public PlayCoverPresenter_Factory(
      MembersInjector<PlayCoverPresenter> playCoverPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider) {
    assert playCoverPresenterMembersInjector != null;
    this.playCoverPresenterMembersInjector = playCoverPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert recordRepositoryProvider != null;
    this.recordRepositoryProvider = recordRepositoryProvider;
  }

  /**
   * Nothing is cached, so two get() calls give two separate presenters.
   */
  @Override
  public PlayCoverPresenter get() {
    return MembersInjectors.injectMembers(
        playCoverPresenterMembersInjector,
        new PlayCoverPresenter(eventBusProvider.get(), recordRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned typed as Factory.
   */
  public static Factory<PlayCoverPresenter> create(
      MembersInjector<PlayCoverPresenter> playCoverPresenterMembersInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<NewsRecordRepository> recordRepositoryProvider) {
    return new PlayCoverPresenter_Factory(
        playCoverPresenterMembersInjector, eventBusProvider, recordRepositoryProvider);
  }
}
