/*
 * Builds an AudioController with its no-argument constructor, then hands it to the members
 * injector, which fills its injected fields before the caller sees it.
 */
package com.zenlevik.pluginlib.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new AudioController on every get(); its context and helper are field-injected after
 * construction.
 */
public final class AudioController_Factory implements Factory<AudioController> {
  private final MembersInjector<AudioController> audioControllerMembersInjector;

  public AudioController_Factory(MembersInjector<AudioController> audioControllerMembersInjector) {
    assert audioControllerMembersInjector != null;
    this.audioControllerMembersInjector = audioControllerMembersInjector;
  }

  @Override
  public AudioController get() {
    // injectMembers fills the fields of the new instance and returns that same instance, so a
    // caller never receives an AudioController with empty injected fields.
    return MembersInjectors.injectMembers(audioControllerMembersInjector, new AudioController());
  }

  public static Factory<AudioController> create(
      MembersInjector<AudioController> audioControllerMembersInjector) {
    return new AudioController_Factory(audioControllerMembersInjector);
  }
}
