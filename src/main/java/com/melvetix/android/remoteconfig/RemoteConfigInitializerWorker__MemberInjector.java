/*
 * Toothpick member injector that sets the worker's remoteConfig field to the
 * MelvetixFirebaseRemoteConfigClient found in the given scope.
 */
package com.melvetix.android.remoteconfig;

import melvetix.android.core.config.remoteconfig.MelvetixFirebaseRemoteConfigClient;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link RemoteConfigInitializerWorker}.
 */
@SuppressWarnings({
    "UNCHECKED_CAST",
    "DEPRECATION"
})
public final class RemoteConfigInitializerWorker__MemberInjector implements MemberInjector<RemoteConfigInitializerWorker> {
  @Override
  public void inject(RemoteConfigInitializerWorker target, Scope scope) {
    // Direct field assignment means remoteConfig cannot be private or final in
    // RemoteConfigInitializerWorker.
    target.remoteConfig = scope.getInstance(MelvetixFirebaseRemoteConfigClient.class);
  }
}
