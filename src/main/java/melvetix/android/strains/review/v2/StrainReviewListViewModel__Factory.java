/*
 * Assembles StrainReviewListViewModel from six dependencies resolved in the caller's scope: the
 * review list store, the strain API client, a review view model factory, an auth helper, a
 * navigator and a coroutine scope. They are passed to the constructor in that order.
 */
package melvetix.android.strains.review.v2;

import melvetix.android.core.auth.ui.AuthHelper;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.core.network.clients.StrainApiClient;
import melvetix.android.nav.Navigator;
import melvetix.android.strains.review.list.grox.StrainReviewListStore;
import melvetix.android.ui.strain.review.StrainReviewViewModelFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainReviewListViewModel__Factory implements Factory<StrainReviewListViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public StrainReviewListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // StrainReviewListStore's factory targets the FragmentSingleton scope, so this lookup climbs
    // to the fragment-level scope and fails if the caller has none above it.
    StrainReviewListStore store = targetScope.getInstance(StrainReviewListStore.class);

    StrainApiClient apiClient = targetScope.getInstance(StrainApiClient.class);
    StrainReviewViewModelFactory reviewViewModelFactory = targetScope.getInstance(StrainReviewViewModelFactory.class);
    AuthHelper authHelper = targetScope.getInstance(AuthHelper.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    // Every dependency is resolved before the constructor runs, so a missing binding throws from
    // getInstance and no view model is built.
    ViewModelCoroutineScope coroutineScope = targetScope.getInstance(ViewModelCoroutineScope.class);
    return new StrainReviewListViewModel(store, apiClient, reviewViewModelFactory, authHelper, navigator, coroutineScope);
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
