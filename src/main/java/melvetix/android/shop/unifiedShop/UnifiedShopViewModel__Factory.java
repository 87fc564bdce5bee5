/*
 * Builds UnifiedShopViewModel instances for Toothpick by resolving its six constructor
 * dependencies from one target scope. That target is the enclosing FragmentSingleton scope rather
 * than the requesting scope, so each dependency comes from the fragment-level scope.
 */
package melvetix.android.shop.unifiedShop;

import toothpick.Factory;
import toothpick.Scope;

public final class UnifiedShopViewModel__Factory implements Factory<UnifiedShopViewModel> {

  @Override
  public UnifiedShopViewModel createInstance(Scope scope) {
    // The target scope is resolved once, so all six constructor arguments come from that same
    // scope.
    Scope targetScope = getTargetScope(scope);
    return new UnifiedShopViewModel(
        targetScope.getInstance(melvetix.android.shop.unifiedShop.state.UnifiedShopStore.class),
        targetScope.getInstance(melvetix.android.core.location.v2.LocationService.class),
        targetScope.getInstance(melvetix.mobile.networking.clients.MelvetixApiClient.class),
        targetScope.getInstance(melvetix.android.core.coroutines.ViewModelCoroutineScope.class),
        targetScope.getInstance(melvetix.android.core.ResourceProvider.class),
        targetScope.getInstance(melvetix.android.nav.Navigator.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(melvetix.android.core.FragmentSingleton.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True reports a scope annotation on the class, which matches the FragmentSingleton target
    // scope returned above.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
