/*
 * Constructs a SearchViewModel for Toothpick by resolving its ten constructor dependencies from
 * the requesting scope and passing them in order. Nothing is cached here, and the flags report no
 * scope annotation, so each call builds a fresh view model whose dependencies come from whichever
 * scope asked for it.
 */
package melvetix.android.search;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchViewModel__Factory implements Factory<melvetix.android.search.SearchViewModel> {
  @Override
  public melvetix.android.search.SearchViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup below runs against the caller's
    // scope and its parents.
    Scope targetScope = getTargetScope(scope);
    melvetix.android.search.store.SearchStore searchStore = targetScope.getInstance(melvetix.android.search.store.SearchStore.class);
    melvetix.android.core.network.clients.SearchApiClient searchApiClient = targetScope.getInstance(melvetix.android.core.network.clients.SearchApiClient.class);
    melvetix.android.core.location.v2.LocationService locationService = targetScope.getInstance(melvetix.android.core.location.v2.LocationService.class);
    melvetix.android.nav.Navigator navigator = targetScope.getInstance(melvetix.android.nav.Navigator.class);
    // The nested Factory type is looked up here rather than the card view model itself.
    melvetix.android.ui.strain.ComposeStrainCardViewModel.Factory composeStrainCardViewModelFactory = targetScope.getInstance(melvetix.android.ui.strain.ComposeStrainCardViewModel.Factory.class);
    melvetix.android.core.ui.displaymodels.DispensaryDisplayModelFactory dispensaryDisplayModelFactory = targetScope.getInstance(melvetix.android.core.ui.displaymodels.DispensaryDisplayModelFactory.class);
    melvetix.mobile.compliance.ComplianceService complianceService = targetScope.getInstance(melvetix.mobile.compliance.ComplianceService.class);
    melvetix.android.core.ResourceProvider resourceProvider = targetScope.getInstance(melvetix.android.core.ResourceProvider.class);
    melvetix.android.core.locale.LocaleProvider localeProvider = targetScope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
    melvetix.android.core.coroutines.ViewModelCoroutineScope viewModelCoroutineScope = targetScope.getInstance(melvetix.android.core.coroutines.ViewModelCoroutineScope.class);
    // All ten arguments have distinct types, so a mismatch with the constructor's parameter order
    // fails to compile instead of silently swapping values; adding a constructor parameter needs a
    // matching lookup above.
    melvetix.android.search.SearchViewModel searchViewModel = new melvetix.android.search.SearchViewModel(searchStore, searchApiClient, locationService, navigator, composeStrainCardViewModelFactory, dispensaryDisplayModelFactory, complianceService, resourceProvider, localeProvider, viewModelCoroutineScope);
    return searchViewModel;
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
