/*
 * Builds the DispensaryAnalyticsContext from a DispensaryStore and a LoggingFramework. Both are
 * resolved in the nearest ancestor scope marked FragmentSingleton, not in the scope that asked.
 */
package melvetix.android.dispensary;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.dispensary.core.DispensaryStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryAnalyticsContext__Factory implements Factory<DispensaryAnalyticsContext> {

  @Override
  public DispensaryAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    DispensaryStore dispensaryStore =  (DispensaryStore) targetScope.getInstance(DispensaryStore.class);
    LoggingFramework loggingFramework =  (LoggingFramework) targetScope.getInstance(LoggingFramework.class);

    DispensaryAnalyticsContext instance =  new DispensaryAnalyticsContext(dispensaryStore, loggingFramework);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the requesting scope to the ancestor carrying FragmentSingleton, so lookups
    // skip any child scope.
    return scope.getParentScope(melvetix.android.core.FragmentSingleton.class);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Reporting a scope annotation, together with the FragmentSingleton target, ties the context to
   * that ancestor scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
