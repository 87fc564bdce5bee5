/*
 * Supplies Toothpick with a BotanicBottomSheetFilterAdapter, resolving a toothpick Scope and an
 * analytics logger from the requesting scope and passing both to the constructor.
 */
package melvetix.android.core.ui.bottomsheetfilter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BotanicBottomSheetFilterAdapter__Factory implements Factory<BotanicBottomSheetFilterAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public BotanicBottomSheetFilterAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Scope itself is requested as a dependency, so the adapter receives whatever Scope the
    // target scope binds for that type rather than the scope parameter directly.
    Scope tpScope = targetScope.getInstance(toothpick.Scope.class);
    BottomSheetFilterAnalyticsLogger bottomSheetFilterAnalyticsLogger = targetScope.getInstance(melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger.class);
    return new BotanicBottomSheetFilterAdapter(tpScope, bottomSheetFilterAnalyticsLogger);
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
