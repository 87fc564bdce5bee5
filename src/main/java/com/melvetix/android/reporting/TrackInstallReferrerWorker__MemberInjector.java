/*
 * Toothpick member injector that fills the worker's preferences field with the GeneralPrefsManager
 * from the given scope.
 */
package com.melvetix.android.reporting;

import melvetix.android.core.GeneralPrefsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link TrackInstallReferrerWorker}.
 */
@SuppressWarnings({
    "UNCHECKED_CAST",
    "DEPRECATION"
})
public final class TrackInstallReferrerWorker__MemberInjector implements MemberInjector<TrackInstallReferrerWorker> {
  @Override
  public void inject(TrackInstallReferrerWorker target, Scope scope) {
    // The field is written directly, so it must stay non-private and non-final.
    target.preferences = scope.getInstance(GeneralPrefsManager.class);
  }
}
