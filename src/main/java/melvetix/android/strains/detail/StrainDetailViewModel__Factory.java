/*
 * Builds a StrainDetailViewModel by resolving twelve collaborators from the target scope and
 * passing them to its constructor in a fixed order. The collaborators include the detail store,
 * the strain and dispensary API clients, user, auth, location and navigation services, two
 * factories for nested view models, and a coroutine scope. Every lookup goes through Toothpick's
 * getInstance, so the bindings visible from the caller's scope and its parents decide what the
 * view model receives.
 */
package melvetix.android.strains.detail;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainDetailViewModel__Factory implements Factory<StrainDetailViewModel> {


  /**
   * False here, so this factory ties the view model to no named scope, and createInstance builds a
   * new one on each call.
   */
  @Override

  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StrainDetailViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every dependency below is looked up
    // starting from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    // Arguments are positional and follow the StrainDetailViewModel constructor's parameter list.
    // Adding, removing or reordering constructor parameters needs the matching change here. Each
    // getInstance call runs before construction, top to bottom.
    StrainDetailViewModel strainDetailViewModel = (StrainDetailViewModel) new StrainDetailViewModel(
        (melvetix.android.strains.detail.StrainDetailStore) targetScope.getInstance(melvetix.android.strains.detail.StrainDetailStore.class),
        (melvetix.android.core.network.clients.StrainApiClient) targetScope.getInstance(melvetix.android.core.network.clients.StrainApiClient.class),
        (melvetix.android.core.network.clients.DispensaryApiClient) targetScope.getInstance(melvetix.android.core.network.clients.DispensaryApiClient.class),
        (melvetix.android.core.ResourceProvider) targetScope.getInstance(melvetix.android.core.ResourceProvider.class),
        (melvetix.android.user.UserViewModel) targetScope.getInstance(melvetix.android.user.UserViewModel.class),
        (melvetix.android.core.auth.ui.AuthHelper) targetScope.getInstance(melvetix.android.core.auth.ui.AuthHelper.class),
        (melvetix.android.core.location.v2.LocationService) targetScope.getInstance(melvetix.android.core.location.v2.LocationService.class),
        (melvetix.android.ui.strain.review.StrainReviewViewModelFactory) targetScope.getInstance(melvetix.android.ui.strain.review.StrainReviewViewModelFactory.class),
        (melvetix.android.nav.Navigator) targetScope.getInstance(melvetix.android.nav.Navigator.class),
        (melvetix.android.core.locale.LocaleProvider) targetScope.getInstance(melvetix.android.core.locale.LocaleProvider.class),
        (melvetix.android.ui.strain.ComposeStrainCardViewModel.Factory) targetScope.getInstance(melvetix.android.ui.strain.ComposeStrainCardViewModel.Factory.class),
        (melvetix.android.core.coroutines.ViewModelCoroutineScope) targetScope.getInstance(melvetix.android.core.coroutines.ViewModelCoroutineScope.class)
    );
    return strainDetailViewModel;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
