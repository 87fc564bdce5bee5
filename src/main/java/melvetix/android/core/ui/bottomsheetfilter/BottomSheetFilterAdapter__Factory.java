/*
 * Supplies Toothpick with a BottomSheetFilterAdapter built from a Scope and a
 * BottomSheetFilterAnalyticsLogger, both resolved from the scope that asks, in that order.
 */
package melvetix.android.core.ui.bottomsheetfilter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BottomSheetFilterAdapter__Factory implements Factory<BottomSheetFilterAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public BottomSheetFilterAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Scope tpScope = targetScope.getInstance(toothpick.Scope.class);
    // The logger comes from the same target scope as the Scope dependency; a logger bound in a
    // child scope overrides one bound in its parents.
    BottomSheetFilterAnalyticsLogger bottomSheetFilterAnalyticsLogger = targetScope.getInstance(melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger.class);
    return new BottomSheetFilterAdapter(tpScope, bottomSheetFilterAnalyticsLogger);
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
