/*
 * Supplies MoreChannelFragment's one injected field, the channel presenter, from a Dagger provider
 * that is stored at construction and queried in injectMembers.
 */
package com.zenlevik.news.view.impl;

import com.zenlevik.news.presenter.ChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreChannelFragment_MembersInjector implements MembersInjector<MoreChannelFragment> {
  private final Provider<ChannelPresenter> channelPresenterProvider;

  public MoreChannelFragment_MembersInjector(Provider<ChannelPresenter> channelPresenterProvider) {
    // This check takes effect only when assertions are enabled at runtime.
    assert channelPresenterProvider != null;
    this.channelPresenterProvider = channelPresenterProvider;
  }

  public static MembersInjector<MoreChannelFragment> create(Provider<ChannelPresenter> channelPresenterProvider) {
    return new MoreChannelFragment_MembersInjector(channelPresenterProvider);
  }

  @Override
  public void injectMembers(MoreChannelFragment instance) {
    // A null target throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.channelPresenter = channelPresenterProvider.get();
  }
}
