/*
 * Creates a HomeScreenAnalyticsContext from a LoggingFramework taken from the given scope,
 * building a new context per call with no redirection to a parent scope.
 */
package melvetix.android.home;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'HomeScreenAnalyticsContext' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class HomeScreenAnalyticsContext__Factory implements Factory<HomeScreenAnalyticsContext> {

  @Override public HomeScreenAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new HomeScreenAnalyticsContext(loggingFramework);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false reports that the class carries no scope annotation, so its creation is not
   * pinned to any particular scope in the tree.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
