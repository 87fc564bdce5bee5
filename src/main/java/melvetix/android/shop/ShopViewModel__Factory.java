/*
 * Builds a ShopViewModel for the Toothpick injector by resolving its seven dependencies from the
 * scope it receives and passing them to the constructor. Because the factory declares no scope
 * annotation and returns the incoming scope unchanged, lookups happen wherever the request is
 * made.
 */
package melvetix.android.shop;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.nav.Navigator;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopViewModel__Factory implements Factory<ShopViewModel> {
  @Override
  public ShopViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so this reassignment leaves the caller's scope in
    // place.
    scope = getTargetScope(scope);
    ShopStore shopStore = scope.getInstance(ShopStore.class);
    LocationService locationService = scope.getInstance(LocationService.class);
    MelvetixApiClient melvetixApiClient = scope.getInstance(MelvetixApiClient.class);
    ResourceProvider resourceProvider = scope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider = scope.getInstance(LocaleProvider.class);
    ViewModelCoroutineScope coroutineScope = scope.getInstance(ViewModelCoroutineScope.class);
    Navigator navigator = scope.getInstance(Navigator.class);
    // The arguments follow the constructor's parameter order, so reordering the constructor means
    // reordering these.
    return new ShopViewModel(shopStore, locationService, melvetixApiClient, resourceProvider, localeProvider, coroutineScope, navigator);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the view model is not bound to an annotated scope, so the injector creates a new
    // instance on each request.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
