/*
 * Creates the dispensary tab analytics context from the logging framework and the dispensary
 * store. Because of the store's own factory, the store comes from the FragmentSingleton parent
 * scope.
 */
package melvetix.android.dispensary.common;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.dispensary.core.DispensaryStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryTabAnalyticsContext__Factory implements Factory<DispensaryTabAnalyticsContext> {
  @Override
  @SuppressWarnings("unchecked")
  public DispensaryTabAnalyticsContext createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new DispensaryTabAnalyticsContext(scope.getInstance(LoggingFramework.class), scope.getInstance(DispensaryStore.class));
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
