/*
 * Builds AuthAnalyticsContext for the Toothpick dependency injector by taking a LoggingFramework
 * from the root scope and passing it to the constructor.
 */
package melvetix.android.core.auth.ui.v2;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthAnalyticsContext__Factory implements Factory<AuthAnalyticsContext> {


  @Override public AuthAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The LoggingFramework comes from the root scope, not the scope passed in, so callers in child
    // scopes share the same root-level binding.
    AuthAnalyticsContext authAnalyticsContext = new AuthAnalyticsContext(targetScope.getInstance(LoggingFramework.class));
    return authAnalyticsContext;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * Reports scoped but not singleton, so each request gets a fresh instance.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
