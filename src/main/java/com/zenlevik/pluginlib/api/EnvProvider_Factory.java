/*
 * Creates an EnvProvider for Dagger from a Context provider, and asks that provider afresh on each
 * get() instead of holding a Context itself.
 */
package com.zenlevik.pluginlib.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory without member injection. Every get() returns a new EnvProvider.
 */
public final class EnvProvider_Factory implements Factory<EnvProvider> {
  private final Provider<Context> contextProvider;

  public EnvProvider_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvProvider get() {
    // Each call builds a separate EnvProvider around whatever Context the provider returns at that
    // moment.
    return new EnvProvider(contextProvider.get());
  }

  public static Factory<EnvProvider> create(Provider<Context> contextProvider) {
    return new EnvProvider_Factory(contextProvider);
  }
}
