/*
 * Toothpick member injector that assigns the LoggingFramework found in the given scope to the
 * hook's loggingFramework field.
 */
package com.melvetix.android.reporting;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link TrackMelvetixUserAuthHook}.
 */
@SuppressWarnings({
    "UNCHECKED_CAST",
    "DEPRECATION"
})
public final class TrackMelvetixUserAuthHook__MemberInjector implements MemberInjector<TrackMelvetixUserAuthHook> {
  @Override
  public void inject(TrackMelvetixUserAuthHook target, Scope scope) {
    // Resolves from the scope argument itself, so the instance depends on which scope the caller
    // injects with.
    target.loggingFramework = scope.getInstance(LoggingFramework.class);
  }
}
