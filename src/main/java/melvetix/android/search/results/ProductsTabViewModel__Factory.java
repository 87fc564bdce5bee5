/*
 * Constructs a ProductsTabViewModel for Toothpick from four dependencies looked up in the
 * requesting scope: the unified shop store, a coroutine scope, an API client and the navigator. No
 * instance is kept, so every call yields a new view model.
 */
package melvetix.android.search.results;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductsTabViewModel__Factory implements Factory<melvetix.android.search.results.ProductsTabViewModel> {
  @Override
  public melvetix.android.search.results.ProductsTabViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The store comes from the caller's scope as given; whether it is the same store another
    // screen sees depends on how that scope chain binds UnifiedShopStore.
    melvetix.android.shop.unifiedShop.state.UnifiedShopStore unifiedShopStore = targetScope.getInstance(melvetix.android.shop.unifiedShop.state.UnifiedShopStore.class);
    melvetix.android.core.coroutines.ViewModelCoroutineScope viewModelCoroutineScope = targetScope.getInstance(melvetix.android.core.coroutines.ViewModelCoroutineScope.class);
    melvetix.mobile.networking.clients.MelvetixApiClient melvetixApiClient = targetScope.getInstance(melvetix.mobile.networking.clients.MelvetixApiClient.class);
    melvetix.android.nav.Navigator navigator = targetScope.getInstance(melvetix.android.nav.Navigator.class);
    melvetix.android.search.results.ProductsTabViewModel productsTabViewModel = new melvetix.android.search.results.ProductsTabViewModel(unifiedShopStore, viewModelCoroutineScope, melvetixApiClient, navigator);
    return productsTabViewModel;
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
