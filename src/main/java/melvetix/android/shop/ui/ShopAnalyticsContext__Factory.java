/*
 * Supplies ShopAnalyticsContext to Toothpick, wrapping a LoggingFramework resolved from the
 * ActivitySingleton scope above the requesting one.
 */
package melvetix.android.shop.ui;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopAnalyticsContext__Factory implements Factory<ShopAnalyticsContext> {
  @Override
  public ShopAnalyticsContext createInstance(Scope scope) {
    // Resolving in the activity-level scope keeps the logger lookup consistent with where this
    // class is scoped.
    scope = getTargetScope(scope);
    LoggingFramework loggingFramework = scope.getInstance(LoggingFramework.class);
    return new ShopAnalyticsContext(loggingFramework);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True marks the class as scoped, matching the ActivitySingleton target below.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the given scope to the ancestor bound to ActivitySingleton.
    return scope.getParentScope(ActivitySingleton.class);
  }
}
