/*
 * Builds a FinderTabAnalyticsContext from a FinderStore and a LoggingFramework. Both are resolved
 * in the scope bound to FinderSingleton, not in the scope that asked. getTargetScope redirects and
 * hasScopeAnnotation returns true, so this context's dependencies are tied to that FinderSingleton
 * scope.
 */
package melvetix.android.finder.log;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.finder.FinderSingleton;
import melvetix.android.finder.store.FinderStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'FinderTabAnalyticsContext' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class FinderTabAnalyticsContext__Factory implements Factory<FinderTabAnalyticsContext> {

  @Override public FinderTabAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FinderStore finderStore = targetScope.getInstance(FinderStore.class);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    return new FinderTabAnalyticsContext(finderStore, loggingFramework);
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Picks the scope bound to FinderSingleton from the chain above the given scope, so a caller
    // deep in a child scope still gets the shared store and logger.
    return scope.getParentScope(FinderSingleton.class);
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
