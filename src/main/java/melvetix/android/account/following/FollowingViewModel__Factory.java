/*
 * Constructs FollowingViewModel for Toothpick by resolving its nine constructor dependencies and
 * passing them in by position; no member injection follows. getTargetScope returns the requesting
 * scope unchanged, so every lookup starts there. The bindings in that scope and its ancestors
 * therefore decide which store, clients, services and coroutine scope the view model receives.
 */
package melvetix.android.account.following;

import melvetix.android.account.following.state.FollowingStore;
import melvetix.android.core.ResourceProvider;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModelFactory;
import melvetix.android.nav.Navigator;
import melvetix.mobile.compliance.ComplianceService;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class FollowingViewModel__Factory implements Factory<FollowingViewModel> {
  @Override
  public FollowingViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are resolved one at a time in constructor order. If no binding for
    // FollowingStore exists in the scope chain, FollowingStore__Factory supplies it.
    FollowingStore followingStore = targetScope.getInstance(FollowingStore.class);
    MelvetixApiClient melvetixApiClient = targetScope.getInstance(MelvetixApiClient.class);
    DispensaryDisplayModelFactory dispensaryDisplayModelFactory = targetScope.getInstance(DispensaryDisplayModelFactory.class);
    LocationService locationService = targetScope.getInstance(LocationService.class);
    ComplianceService complianceService = targetScope.getInstance(ComplianceService.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    ViewModelCoroutineScope viewModelCoroutineScope = targetScope.getInstance(ViewModelCoroutineScope.class);
    // Arguments go in the same order they were resolved, and that order must match
    // FollowingViewModel's constructor parameter list.
    return new FollowingViewModel(followingStore, melvetixApiClient, dispensaryDisplayModelFactory, locationService, complianceService, resourceProvider, localeProvider, navigator, viewModelCoroutineScope);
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
