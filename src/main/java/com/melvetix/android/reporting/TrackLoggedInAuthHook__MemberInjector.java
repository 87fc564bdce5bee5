/*
 * Toothpick member injector that sets the hook's loggingFramework field to the LoggingFramework
 * instance found in the given scope.
 */
package com.melvetix.android.reporting;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link TrackLoggedInAuthHook}.
 */
@SuppressWarnings({
    "UNCHECKED_CAST",
    "DEPRECATION"
})
public final class TrackLoggedInAuthHook__MemberInjector implements MemberInjector<TrackLoggedInAuthHook> {
  @Override
  public void inject(TrackLoggedInAuthHook target, Scope scope) {
    // Any earlier value of the field is overwritten on each inject call.
    target.loggingFramework = scope.getInstance(LoggingFramework.class);
  }
}
