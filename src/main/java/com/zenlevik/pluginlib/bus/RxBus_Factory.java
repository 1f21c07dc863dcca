/*
 * A single enum constant serves as the RxBus factory, and every get() returns a new bus.
 */
package com.zenlevik.pluginlib.bus;

import dagger.internal.Factory;

public enum RxBus_Factory implements Factory<RxBus> {
  INSTANCE;

  @Override public RxBus get() {
    return new RxBus();
  }

  public static Factory<RxBus> create() {
    return INSTANCE;
  }
}
