/*
 * Writes a PlayCoverPresenter from its Provider into PlayCoverFragment's package-private field on
 * each injectMembers call; create only wraps the provider. A null fragment throws
 * NullPointerException, while the constructor's assert against a null provider runs only when Java
 * assertions are enabled.
 */
package com.zenlevik.news.view.impl;

import com.zenlevik.news.presenter.PlayCoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayCoverFragment_MembersInjector implements MembersInjector<PlayCoverFragment> {
  private final Provider<PlayCoverPresenter> playCoverPresenterProvider;

  public PlayCoverFragment_MembersInjector(
      Provider<PlayCoverPresenter> playCoverPresenterProvider) {
    assert playCoverPresenterProvider != null;
    this.playCoverPresenterProvider = playCoverPresenterProvider;
  }

  public static MembersInjector<PlayCoverFragment> create(
      Provider<PlayCoverPresenter> playCoverPresenterProvider) {
    return new PlayCoverFragment_MembersInjector(playCoverPresenterProvider);
  }

  @Override
  public void injectMembers(PlayCoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playCoverPresenter = playCoverPresenterProvider.get();
  }
}
