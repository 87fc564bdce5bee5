/*
 * Creates DispensaryMenuAnalyticsContext from a LoggingFramework and the DispensaryStore, both
 * looked up in the requesting scope. No scope flag is set, so every call that reaches this factory
 * builds a fresh context. DispensaryMenuViewModel__Factory and
 * DispensaryMenuFragment__MemberInjector both request this type.
 */
package melvetix.android.dispensary.menu;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.dispensary.core.DispensaryStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for melvetix.android.dispensary.menu.DispensaryMenuAnalyticsContext.
 */
public final class DispensaryMenuAnalyticsContext__Factory implements Factory<DispensaryMenuAnalyticsContext> {
  @Override
  public DispensaryMenuAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in order, so a missing LoggingFramework binding throws before DispensaryStore is
    // even resolved.
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    DispensaryStore dispensaryStore = targetScope.getInstance(DispensaryStore.class);
    return new DispensaryMenuAnalyticsContext(loggingFramework, dispensaryStore);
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
