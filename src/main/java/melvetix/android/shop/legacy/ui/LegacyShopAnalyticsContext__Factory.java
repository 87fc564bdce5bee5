/*
 * Builds a LegacyShopAnalyticsContext from a LoggingFramework, both resolved in the nearest parent
 * scope tied to the ActivitySingleton annotation rather than in the requesting scope.
 */
package melvetix.android.shop.legacy.ui;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyShopAnalyticsContext__Factory implements Factory<LegacyShopAnalyticsContext> {
  @Override
  @SuppressWarnings("unchecked")
  public LegacyShopAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework1 = (LoggingFramework) targetScope.getInstance(LoggingFramework.class);
    LegacyShopAnalyticsContext target = (LegacyShopAnalyticsContext) new LegacyShopAnalyticsContext(loggingFramework1);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    // LoggingFramework is looked up from this activity-level scope too, so it must be resolvable
    // there and not only in a child scope.
    return currentScope.getParentScope(ActivitySingleton.class);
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
