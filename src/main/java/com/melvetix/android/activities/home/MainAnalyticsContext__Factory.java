/*
 * Creates a MainAnalyticsContext from a LoggingFramework. getTargetScope first moves to the
 * nearest enclosing scope bound to ActivitySingleton, so the lookup starts there rather than in
 * whichever child scope made the request.
 */
package com.melvetix.android.activities.home;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class MainAnalyticsContext__Factory implements Factory<MainAnalyticsContext> {
  @Override
  public MainAnalyticsContext createInstance(Scope scope) {
    scope = getTargetScope(scope);
    LoggingFramework analyticsService = scope.getInstance(LoggingFramework.class);
    return new MainAnalyticsContext(analyticsService);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True matches the ActivitySingleton scope chosen by getTargetScope below.
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivitySingleton.class);
  }
}
