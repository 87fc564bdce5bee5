/*
 * Builds a StrainDetailAnalyticsContextV1 by constructor injection: it looks up a StrainStore and
 * a LoggingFramework in the caller's scope and passes them, in that order, to the constructor. No
 * member injector follows, so the constructor arguments are its only injected inputs.
 */
package melvetix.android.strains.logs;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.strains.store.StrainStore;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for creating instances of {@link StrainDetailAnalyticsContextV1} */
public final class StrainDetailAnalyticsContextV1__Factory
    implements Factory<StrainDetailAnalyticsContextV1> {

  @Override
  public StrainDetailAnalyticsContextV1 createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The store is looked up before the logger, so a failing lookup here stops creation before the
    // second lookup runs.
    StrainStore strainStore = targetScope.getInstance(StrainStore.class);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new StrainDetailAnalyticsContextV1(strainStore, loggingFramework);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
