/*
 * Builds a HomeScreenViewModel from thirteen dependencies, all resolved from the scope passed to
 * createInstance, and passes them by position to the constructor. Some of these have factories of
 * their own; HomeScreenDataSource, for one, pulls in four API clients. So a single call can create
 * a deep chain of objects. The factory holds no state and marks no singleton, so each call yields
 * a new view model. Whether shared pieces such as Navigator or LoggingFramework are reused depends
 * on the scope's bindings.
 */
package melvetix.android.home;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.database.UserDeliveryAddressDataSource;
import melvetix.android.home.state.HomeStore;
import melvetix.android.nav.Navigator;
import melvetix.android.ui.deals.card.DealViewModelFactory;
import melvetix.android.ui.strain.ComposeStrainCardViewModel;
import melvetix.mobile.compliance.ComplianceService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'HomeScreenViewModel' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class HomeScreenViewModel__Factory implements Factory<HomeScreenViewModel> {

  @Override public HomeScreenViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationService locationService = targetScope.getInstance(LocationService.class);
    HomeStore homeStore = targetScope.getInstance(HomeStore.class);
    MelvetixAuthService melvetixAuthService = targetScope.getInstance(MelvetixAuthService.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    DealViewModelFactory dealViewModelFactory = targetScope.getInstance(DealViewModelFactory.class);
    UserDeliveryAddressDataSource userDeliveryAddressDataSource = targetScope.getInstance(UserDeliveryAddressDataSource.class);
    LoggingFramework loggingFramework = targetScope.getInstance(LoggingFramework.class);
    HomeScreenDataSource homeScreenDataSource = targetScope.getInstance(HomeScreenDataSource.class);
    // The lookup key is the nested Factory type, so the view model receives that factory and not a
    // ComposeStrainCardViewModel instance.
    ComposeStrainCardViewModel.Factory composeStrainCardVmFactory = targetScope.getInstance(ComposeStrainCardViewModel.Factory.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    ComplianceService complianceService = targetScope.getInstance(ComplianceService.class);
    // The coroutine scope is injected rather than made here, so its lifetime follows whatever the
    // scope binds to ViewModelCoroutineScope.
    ViewModelCoroutineScope viewModelCoroutineScope = targetScope.getInstance(ViewModelCoroutineScope.class);
    // Arguments follow the constructor's parameter order. All thirteen types are distinct, so the
    // compiler would reject any swapped pair.
    return new HomeScreenViewModel(locationService, homeStore, melvetixAuthService, localeProvider, resourceProvider, dealViewModelFactory, userDeliveryAddressDataSource, loggingFramework, homeScreenDataSource, composeStrainCardVmFactory, navigator, complianceService, viewModelCoroutineScope);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
