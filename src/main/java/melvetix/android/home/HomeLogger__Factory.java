/*
 * Wraps a LoggingFramework, resolved in the requesting scope, in a new HomeLogger on every
 * createInstance call.
 */
package melvetix.android.home;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'HomeLogger' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class HomeLogger__Factory implements Factory<HomeLogger> {

  @Override public HomeLogger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new HomeLogger(loggingFramework);
  }

  /**
   * Keeping the caller's scope means HomeLogger and HomeScreenAnalyticsContext, injected side by
   * side into HomeFragment, both take LoggingFramework from that same scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
