/*
 * Fills MineChannelFragment's three @Inject fields, the presenter, audio controller and
 * preference, from Dagger providers. create and the constructor only store the providers. Values
 * are fetched in injectMembers through a get call on each provider, so whether instances are
 * shared depends on how each binding is scoped.
 */
package com.zenlevik.news.view.impl;

import com.zenlevik.news.NewsPreference;
import com.zenlevik.news.presenter.MineChannelPresenter;
import com.zenlevik.pluginlib.util.AudioController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineChannelFragment_MembersInjector implements MembersInjector<MineChannelFragment> {
  private final Provider<MineChannelPresenter> mineChannelPresenterProvider;
  private final Provider<AudioController> audioControllerProvider;
  private final Provider<NewsPreference> newsPreferenceProvider;

  public MineChannelFragment_MembersInjector(
      Provider<MineChannelPresenter> mineChannelPresenterProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<NewsPreference> newsPreferenceProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert mineChannelPresenterProvider != null;
    this.mineChannelPresenterProvider = mineChannelPresenterProvider;
    assert audioControllerProvider != null;
    this.audioControllerProvider = audioControllerProvider;
    assert newsPreferenceProvider != null;
    this.newsPreferenceProvider = newsPreferenceProvider;
  }

  public static MembersInjector<MineChannelFragment> create(
      Provider<MineChannelPresenter> mineChannelPresenterProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<NewsPreference> newsPreferenceProvider) {
    return new MineChannelFragment_MembersInjector(
        mineChannelPresenterProvider, audioControllerProvider, newsPreferenceProvider);
  }

  @Override
  public void injectMembers(MineChannelFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this moment, assigned in declaration
    // order.
    instance.mineChannelPresenter = mineChannelPresenterProvider.get();
    instance.audioController = audioControllerProvider.get();
    instance.newsPreference = newsPreferenceProvider.get();
  }
}
