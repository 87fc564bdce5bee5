/*
 * Builds a HubFilterAdapter for Toothpick by asking the supplied scope for a Scope and a
 * BottomSheetFilterAnalyticsLogger and passing both to the constructor. No scope or singleton
 * annotation is declared, so the factory itself asks for no caching.
 */
package melvetix.android.strains.hub.filter;

import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger;

import toothpick.Factory;
import toothpick.Scope;

public final class HubFilterAdapter__Factory implements Factory<HubFilterAdapter> {
  @Override
  public HubFilterAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The adapter receives whatever the target scope resolves for Scope.class.
    Scope fragmentComponentScope = (Scope) targetScope.getInstance(Scope.class);
    BottomSheetFilterAnalyticsLogger logger = (BottomSheetFilterAnalyticsLogger) targetScope.getInstance(BottomSheetFilterAnalyticsLogger.class);
    return new HubFilterAdapter(fragmentComponentScope,logger);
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
