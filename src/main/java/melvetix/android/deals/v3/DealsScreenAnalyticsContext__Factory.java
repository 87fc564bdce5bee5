/*
 * Builds a DealsScreenAnalyticsContext around a LoggingFramework taken from the caller's scope.
 * Unlike the deal-details and delivery-list analytics contexts, it reports no scope annotation and
 * does not move to a FragmentSingleton parent. It is therefore resolved in whatever scope requests
 * it.
 */
package melvetix.android.deals.v3;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class DealsScreenAnalyticsContext__Factory implements Factory<DealsScreenAnalyticsContext> {
  @Override public DealsScreenAnalyticsContext createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    @SuppressWarnings("unchecked")
    LoggingFramework loggingFramework = (LoggingFramework) targetScope
        .getInstance(LoggingFramework.class);
    return new DealsScreenAnalyticsContext(loggingFramework);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
