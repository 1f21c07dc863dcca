/*
 * Fills the pluginPreference field of a VolumeEditDialog from a provider, so the dialog can read
 * stored plugin settings once injection has run.
 */
package com.zenlevik.news.widget;

import com.zenlevik.pluginlib.config.PluginPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeEditDialog_MembersInjector implements MembersInjector<VolumeEditDialog> {
  private final Provider<PluginPreference> pluginPreferenceProvider;

  /**
   * The null check is an assert, so it only runs when the JVM has assertions enabled.
   */
  public VolumeEditDialog_MembersInjector(Provider<PluginPreference> pluginPreferenceProvider) {
    assert pluginPreferenceProvider != null;
    this.pluginPreferenceProvider = pluginPreferenceProvider;
  }

  public static MembersInjector<VolumeEditDialog> create(
      Provider<PluginPreference> pluginPreferenceProvider) {
    return new VolumeEditDialog_MembersInjector(pluginPreferenceProvider);
  }

  @Override
  public void injectMembers(VolumeEditDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the dialog receives whatever instance the provider
    // returns at that moment.
    instance.pluginPreference = pluginPreferenceProvider.get();
  }
}
