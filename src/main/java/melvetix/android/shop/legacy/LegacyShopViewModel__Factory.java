/*
 * Builds a new LegacyShopViewModel on each request by resolving its seven dependencies from the
 * requesting scope and passing them to the constructor. The factory is unscoped and not a
 * singleton, so nothing is cached and each dependency must be resolvable from the requesting
 * scope.
 */
package melvetix.android.shop.legacy;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.nav.Navigator;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class LegacyShopViewModel__Factory implements Factory<LegacyShopViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public LegacyShopViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in the constructor's parameter order and each result is passed in that same
    // position, so any change here must match the constructor signature.
    LegacyShopStore legacyShopStore1 = (LegacyShopStore) targetScope.getInstance(LegacyShopStore.class);
    LocationService locationService2 = (LocationService) targetScope.getInstance(LocationService.class);
    MelvetixApiClient melvetixApiClient3 = (MelvetixApiClient) targetScope.getInstance(MelvetixApiClient.class);
    ResourceProvider resourceProvider4 = (ResourceProvider) targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider5 = (LocaleProvider) targetScope.getInstance(LocaleProvider.class);
    ViewModelCoroutineScope viewModelCoroutineScope6 = (ViewModelCoroutineScope) targetScope.getInstance(ViewModelCoroutineScope.class);
    Navigator navigator7 = (Navigator) targetScope.getInstance(Navigator.class);
    LegacyShopViewModel target = (LegacyShopViewModel) new LegacyShopViewModel(legacyShopStore1, locationService2, melvetixApiClient3, resourceProvider4, localeProvider5, viewModelCoroutineScope6, navigator7);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    // The requesting scope is kept as is, so the view model is built wherever it is requested.
    return currentScope;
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
