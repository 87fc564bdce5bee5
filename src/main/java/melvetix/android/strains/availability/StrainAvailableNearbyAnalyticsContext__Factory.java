/*
 * Constructs a StrainAvailableNearbyAnalyticsContext for Toothpick by fetching a LoggingFramework
 * from the requesting scope and passing it to the constructor; no field injection follows.
 */
package melvetix.android.strains.availability;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainAvailableNearbyAnalyticsContext__Factory implements Factory<StrainAvailableNearbyAnalyticsContext> {
  @Override
  public StrainAvailableNearbyAnalyticsContext createInstance(Scope scope) {
    // The target scope is the caller's scope, so a LoggingFramework must be bound there or in one
    // of its parents.
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    StrainAvailableNearbyAnalyticsContext strainAvailableNearbyAnalyticsContext = new StrainAvailableNearbyAnalyticsContext(loggingFramework);
    return strainAvailableNearbyAnalyticsContext;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
