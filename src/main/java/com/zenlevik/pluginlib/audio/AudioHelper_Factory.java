/*
 * Dagger factory that builds an AudioHelper from a Context and a PushService. Both are fetched
 * from their providers when get() runs, not when the factory is made.
 */
package com.zenlevik.pluginlib.audio;

import android.content.Context;

import com.zenlevik.api.push.PushService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory without member injection. Every get() returns a new AudioHelper.
 */
public final class AudioHelper_Factory implements Factory<AudioHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PushService> pushServiceProvider;

  public AudioHelper_Factory(
      Provider<Context> contextProvider, Provider<PushService> pushServiceProvider) {
    // These checks apply only when Java assertions are enabled. Otherwise a null provider is
    // stored here and fails with a NullPointerException at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
  }

  @Override
  public AudioHelper get() {
    return new AudioHelper(contextProvider.get(), pushServiceProvider.get());
  }

  public static Factory<AudioHelper> create(
      Provider<Context> contextProvider, Provider<PushService> pushServiceProvider) {
    return new AudioHelper_Factory(contextProvider, pushServiceProvider);
  }
}
