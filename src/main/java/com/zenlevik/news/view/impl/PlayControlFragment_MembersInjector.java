/*
 * Assigns PlayControlFragment's presenter field from a Provider: create only wraps the provider,
 * and each injectMembers call takes one presenter from provider.get() and writes it straight into
 * the package-private field. Whether that presenter is new or shared is up to the provider.
 */
package com.zenlevik.news.view.impl;

import com.zenlevik.news.presenter.NewsPlayControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayControlFragment_MembersInjector implements MembersInjector<PlayControlFragment> {
  private final Provider<NewsPlayControlPresenter> newsPlayControlPresenterProvider;

  public PlayControlFragment_MembersInjector(
      Provider<NewsPlayControlPresenter> newsPlayControlPresenterProvider) {
    // This null check is a Java assert, which runs only when assertions are enabled; otherwise a
    // null provider fails later at get().
    assert newsPlayControlPresenterProvider != null;
    this.newsPlayControlPresenterProvider = newsPlayControlPresenterProvider;
  }

  public static MembersInjector<PlayControlFragment> create(
      Provider<NewsPlayControlPresenter> newsPlayControlPresenterProvider) {
    return new PlayControlFragment_MembersInjector(newsPlayControlPresenterProvider);
  }

  @Override
  public void injectMembers(PlayControlFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.newsPlayControlPresenter = newsPlayControlPresenterProvider.get();
  }
}
