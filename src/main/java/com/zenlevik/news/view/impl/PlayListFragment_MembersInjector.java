/*
 * On each injectMembers call, takes a PlayListPresenter from the Provider passed to create or the
 * constructor and assigns it to PlayListFragment's package-private field. A null fragment throws
 * NullPointerException; the null-provider check is a Java assert and runs only with assertions
 * enabled.
 */
package com.zenlevik.news.view.impl;

import com.zenlevik.news.presenter.PlayListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListFragment_MembersInjector implements MembersInjector<PlayListFragment> {
  private final Provider<PlayListPresenter> playListPresenterProvider;

  public PlayListFragment_MembersInjector(Provider<PlayListPresenter> playListPresenterProvider) {
    assert playListPresenterProvider != null;
    this.playListPresenterProvider = playListPresenterProvider;
  }

  public static MembersInjector<PlayListFragment> create(
      Provider<PlayListPresenter> playListPresenterProvider) {
    return new PlayListFragment_MembersInjector(playListPresenterProvider);
  }

  @Override
  public void injectMembers(PlayListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playListPresenter = playListPresenterProvider.get();
  }
}
