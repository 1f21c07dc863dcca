/*
 * Sets the context and audioHelper fields of an AudioController from two providers, in that order,
 * each time injectMembers runs.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;

import com.zenlevik.pluginlib.audio.AudioHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioController_MembersInjector implements MembersInjector<AudioController> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  public AudioController_MembersInjector(
      Provider<Context> contextProvider, Provider<AudioHelper> audioHelperProvider) {
    // Both null checks are asserts, so they only run when the JVM has assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioHelperProvider != null;
    this.audioHelperProvider = audioHelperProvider;
  }

  public static MembersInjector<AudioController> create(
      Provider<Context> contextProvider, Provider<AudioHelper> audioHelperProvider) {
    return new AudioController_MembersInjector(contextProvider, audioHelperProvider);
  }

  @Override
  public void injectMembers(AudioController instance) {
    // A null target is rejected with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.audioHelper = audioHelperProvider.get();
  }
}
