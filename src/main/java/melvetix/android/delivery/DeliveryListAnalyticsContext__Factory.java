/*
 * Builds a DeliveryListAnalyticsContext around a LoggingFramework resolved from the nearest
 * FragmentSingleton scope instead of the caller's. Its scope annotation binds the context to that
 * scope. Both the fragment's analyticsContext field and the view model's constructor argument are
 * resolved through this factory.
 */
package melvetix.android.delivery;

import melvetix.android.core.FragmentSingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryListAnalyticsContext__Factory implements Factory<DeliveryListAnalyticsContext> {
  @Override public DeliveryListAnalyticsContext createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    @SuppressWarnings("unchecked")
    LoggingFramework loggingFramework =
        (LoggingFramework)
        targetScope.getInstance(LoggingFramework.class);
    return new DeliveryListAnalyticsContext(loggingFramework);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Toothpick fails the lookup if no ancestor of the given scope carries FragmentSingleton.
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
