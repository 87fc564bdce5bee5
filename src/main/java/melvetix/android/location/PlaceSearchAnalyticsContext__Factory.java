/*
 * Toothpick factory that builds a PlaceSearchAnalyticsContext from a LoggingFramework, resolving
 * in the nearest enclosing scope marked FragmentSingleton rather than the requesting scope.
 */
package melvetix.android.location;

import melvetix.android.core.FragmentSingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.location.PlaceSearchAnalyticsContext */
public final class PlaceSearchAnalyticsContext__Factory implements Factory<PlaceSearchAnalyticsContext> {
  
  @Override
  public PlaceSearchAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = (LoggingFramework) targetScope.getInstance(LoggingFramework.class);
    return new PlaceSearchAnalyticsContext(
       loggingFramework 
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolution moves up to the FragmentSingleton scope, so the LoggingFramework must be
    // reachable from there, not only from a child scope.
    return scope.getParentScope(FragmentSingleton.class);
  }
  
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
