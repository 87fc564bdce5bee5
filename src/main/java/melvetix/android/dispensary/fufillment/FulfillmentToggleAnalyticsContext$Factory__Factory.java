/*
 * Builds FulfillmentToggleAnalyticsContext.Factory by taking a LoggingFramework from the
 * requesting scope.
 */
package melvetix.android.dispensary.fufillment;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for melvetix.android.dispensary.fufillment.FulfillmentToggleAnalyticsContext.Factory, which the dispensary
 * page injects to make the toggle's analytics context for its screen.
 */
public final class FulfillmentToggleAnalyticsContext$Factory__Factory implements Factory<FulfillmentToggleAnalyticsContext.Factory> {
  @Override
  public FulfillmentToggleAnalyticsContext.Factory createInstance(Scope scope) {
    // The target scope is the scope passed in, so the LoggingFramework comes from wherever the
    // caller's scope resolves it.
    scope = getTargetScope(scope);
    return new FulfillmentToggleAnalyticsContext.Factory(scope.getInstance(LoggingFramework.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With neither annotation set, the scope does not cache the result, and each request builds a
   * new Factory.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
