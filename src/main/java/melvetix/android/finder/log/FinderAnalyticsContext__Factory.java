/*
 * Wraps a LoggingFramework, resolved in the requesting scope, in a new FinderAnalyticsContext on
 * every createInstance call.
 */
package melvetix.android.finder.log;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'FinderAnalyticsContext' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class FinderAnalyticsContext__Factory implements Factory<FinderAnalyticsContext> {

  @Override public FinderAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new FinderAnalyticsContext(loggingFramework);
  }

  /**
   * Returning the incoming scope unchanged ties the LoggingFramework lookup to the scope that
   * asked, unlike the tab context factory, which redirects to a parent scope.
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
