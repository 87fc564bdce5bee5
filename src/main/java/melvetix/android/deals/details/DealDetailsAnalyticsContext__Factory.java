/*
 * Builds a DealDetailsAnalyticsContext from a LoggingFramework and the DealDetailsStore. Both are
 * resolved from the nearest FragmentSingleton scope rather than from the caller's scope. Because
 * hasScopeAnnotation returns true, the created context is bound to that FragmentSingleton scope.
 */
package melvetix.android.deals.details;

import melvetix.android.core.FragmentSingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.deals.details.store.DealDetailsStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DealDetailsAnalyticsContext__Factory implements Factory<DealDetailsAnalyticsContext> {
  @Override public DealDetailsAnalyticsContext createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    @SuppressWarnings("unchecked")
    LoggingFramework loggingFramework =
        (LoggingFramework)
        targetScope.getInstance(LoggingFramework.class);
    // The store is looked up in the same FragmentSingleton scope that the DealDetailsStore and
    // DealDetailsPresenter factories target.
    @SuppressWarnings("unchecked")
    DealDetailsStore store =
        (DealDetailsStore)
        targetScope.getInstance(DealDetailsStore.class);
    return new DealDetailsAnalyticsContext(loggingFramework, store);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Walks up from the given scope to the nearest scope marked FragmentSingleton. Toothpick fails
    // the lookup if there is no such ancestor.
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
