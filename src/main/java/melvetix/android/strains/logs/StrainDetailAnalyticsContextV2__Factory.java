/*
 * Creates StrainDetailAnalyticsContextV2 by resolving a StrainDetailStore and a LoggingFramework
 * from the requesting scope and passing both to the constructor. No scope annotation is reported,
 * so the target scope is just the scope given.
 */
package melvetix.android.strains.logs;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.strains.detail.StrainDetailStore;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainDetailAnalyticsContextV2__Factory implements Factory<StrainDetailAnalyticsContextV2> {
  @Override
  @SuppressWarnings("unchecked")
  public StrainDetailAnalyticsContextV2 createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies are fetched from targetScope, so the detail store the analytics context is
    // built with is the one that scope resolves.
    StrainDetailStore strainDetailStore = targetScope.getInstance(StrainDetailStore.class);

    LoggingFramework framework = targetScope.getInstance(LoggingFramework.class);
    return new StrainDetailAnalyticsContextV2(strainDetailStore, framework);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
