/*
 * Dagger factory singleton whose get call returns a fresh ChannelRepository each time.
 */
package com.zenlevik.news.db;

import dagger.internal.Factory;

public enum ChannelRepository_Factory implements Factory<ChannelRepository> {
  INSTANCE;

  @Override public ChannelRepository get() {
    return new ChannelRepository();
  }

  public static Factory<ChannelRepository> create() {
    return INSTANCE;
  }
}
