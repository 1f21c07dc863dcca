package com.zenlevik.pluginlib.bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RxEventBus on every get(), each on the RxBus that rxBusProvider gives.
 */
public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private final Provider<RxBus> rxBusProvider;

  public RxEventBus_Factory(Provider<RxBus> rxBusProvider) {
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public RxEventBus get() {
    return new RxEventBus(rxBusProvider.get());
  }

  public static Factory<RxEventBus> create(Provider<RxBus> rxBusProvider) {
    return new RxEventBus_Factory(rxBusProvider);
  }
}
