/*
 * Creates DispensaryMenuSortAnalyticsContext, whose only dependency is a LoggingFramework taken
 * from the requesting scope. The context is unscoped, so each request builds a new one;
 * MenuSortDialog__MemberInjector is one such requester.
 */
package melvetix.android.dispensary.menu;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for melvetix.android.dispensary.menu.DispensaryMenuSortAnalyticsContext.
 */
public final class DispensaryMenuSortAnalyticsContext__Factory
    implements Factory<DispensaryMenuSortAnalyticsContext> {
  @Override
  public DispensaryMenuSortAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If neither this scope nor any parent can supply a LoggingFramework, Toothpick throws here
    // and no context is returned.
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new DispensaryMenuSortAnalyticsContext(loggingFramework);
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
