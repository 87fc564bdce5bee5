/*
 * Builds a ProductDetailPageViewModel through its constructor from eleven dependencies, each
 * resolved in the caller's scope. The view model is handed its page store and data source, a
 * coroutine scope and location service. It also gets two other view models (strain detail and
 * user), plus navigation, auth, resources, locale and add-to-cart services. No scope annotation is
 * reported, so the view model is not bound to any particular scope.
 */
package melvetix.android.product.detail;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.ui.AuthHelper;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.nav.Navigator;
import melvetix.android.ordering.AddToCartService;
import melvetix.android.product.detail.state.ProductDetailPageStore;
import melvetix.android.strains.detail.StrainDetailViewModel;
import melvetix.android.user.UserViewModel;
import melvetix.mobile.data.product.ProductDetailPageDataSource;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductDetailPageViewModel__Factory implements Factory<ProductDetailPageViewModel> {

  @Override
  public ProductDetailPageViewModel createInstance(Scope scope) {
    // targetScope equals the passed scope, so the store here comes from whatever binding that
    // scope resolves. ProductDetailAnalyticsContext instead takes its store from the
    // FragmentSingleton scope.
    Scope targetScope = getTargetScope(scope);
    ProductDetailPageStore store = targetScope.getInstance(melvetix.android.product.detail.state.ProductDetailPageStore.class);
    ProductDetailPageDataSource dataSource = targetScope.getInstance(melvetix.mobile.data.product.ProductDetailPageDataSource.class);
    // The coroutine scope is injected like any other dependency rather than created here.
    ViewModelCoroutineScope coroutineScope = targetScope.getInstance(melvetix.android.core.coroutines.ViewModelCoroutineScope.class);
    LocationService locationService = targetScope.getInstance(melvetix.android.core.location.v2.LocationService.class);
    // Other view models are resolved as ordinary dependencies through the same scope lookup.
    StrainDetailViewModel strainDetailViewModel = targetScope.getInstance(melvetix.android.strains.detail.StrainDetailViewModel.class);
    Navigator navigator = targetScope.getInstance(melvetix.android.nav.Navigator.class);
    UserViewModel userViewModel = targetScope.getInstance(melvetix.android.user.UserViewModel.class);
    AuthHelper authHelper = targetScope.getInstance(melvetix.android.core.auth.ui.AuthHelper.class);
    ResourceProvider resourceProvider = targetScope.getInstance(melvetix.android.core.ResourceProvider.class);
    LocaleProvider localeProvider = targetScope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
    AddToCartService addToCartService = targetScope.getInstance(melvetix.android.ordering.AddToCartService.class);
    // The eleven arguments are positional and must match the constructor order exactly; swapping
    // two of the same type would still compile.
    return new ProductDetailPageViewModel(store, dataSource, coroutineScope, locationService, strainDetailViewModel, navigator, userViewModel, authHelper, resourceProvider, localeProvider, addToCartService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With no scope annotation, a new view model is built for each request.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
