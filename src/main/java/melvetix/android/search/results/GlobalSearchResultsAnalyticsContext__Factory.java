/*
 * Builds a GlobalSearchResultsAnalyticsContext. It takes its LoggingFramework from the requesting
 * scope and passes it to the constructor.
 */
package melvetix.android.search.results;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class GlobalSearchResultsAnalyticsContext__Factory implements Factory<GlobalSearchResultsAnalyticsContext> {
  @Override public GlobalSearchResultsAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new GlobalSearchResultsAnalyticsContext(loggingFramework);
  }

  /**
   * Returning false means the class is tied to no annotated scope. getTargetScope therefore keeps
   * the caller's scope, and the LoggingFramework is resolved from there.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
