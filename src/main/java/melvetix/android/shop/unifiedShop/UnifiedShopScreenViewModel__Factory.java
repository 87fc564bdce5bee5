/*
 * Builds a UnifiedShopScreenViewModel for Toothpick, but unlike the factories beside it, it
 * targets the enclosing scope annotated with FragmentSingleton instead of the caller's scope. All
 * five constructor dependencies are resolved from that target scope and passed in constructor
 * order.
 */
package melvetix.android.shop.unifiedShop;

import melvetix.android.core.FragmentSingleton;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.nav.Navigator;
import melvetix.android.shop.unifiedShop.state.UnifiedShopStore;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class UnifiedShopScreenViewModel__Factory implements Factory<UnifiedShopScreenViewModel> {
  @Override
  public UnifiedShopScreenViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UnifiedShopStore unifiedShopStore = targetScope.getInstance(UnifiedShopStore.class);
    LocationService locationService = targetScope.getInstance(LocationService.class);
    MelvetixApiClient melvetixApiClient = targetScope.getInstance(MelvetixApiClient.class);
    ViewModelCoroutineScope viewModelCoroutineScope = targetScope.getInstance(ViewModelCoroutineScope.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    UnifiedShopScreenViewModel unifiedShopScreenViewModel = new UnifiedShopScreenViewModel(unifiedShopStore, locationService, melvetixApiClient, viewModelCoroutineScope, navigator);
    return unifiedShopScreenViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Searches the scope chain for the scope bound to FragmentSingleton; Toothpick raises an error
    // if no scope in the chain carries that annotation, so this view model can only be requested
    // beneath one.
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
