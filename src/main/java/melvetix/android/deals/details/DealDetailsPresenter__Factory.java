/*
 * Builds a DealDetailsPresenter by resolving seven collaborators from the nearest
 * FragmentSingleton scope and passing them to the constructor in the order they are fetched. The
 * analytics context's own factory pulls DealDetailsStore from that same scope. The presenter and
 * its analytics context therefore reach the store bound there. Because hasScopeAnnotation is true,
 * the presenter itself is bound to that FragmentSingleton scope and not to the requesting scope.
 */
package melvetix.android.deals.details;

import melvetix.android.core.FragmentSingleton;
import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.network.clients.DealsApiClient;
import melvetix.android.deals.details.store.DealDetailsStore;
import melvetix.android.ui.deals.card.DealViewModelFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class DealDetailsPresenter__Factory implements Factory<DealDetailsPresenter> {
  @Override public DealDetailsPresenter createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    // Each getInstance call may build its own dependencies in turn. A missing binding for any of
    // these types makes the whole creation fail before the constructor runs.
    @SuppressWarnings("unchecked")
    DealDetailsStore store =
        (DealDetailsStore)
        targetScope.getInstance(DealDetailsStore.class);
    @SuppressWarnings("unchecked")
    DealsApiClient dealsApiClient =
        (DealsApiClient)
        targetScope.getInstance(DealsApiClient.class);
    @SuppressWarnings("unchecked")
    LocationService locationService =
        (LocationService)
        targetScope.getInstance(LocationService.class);
    @SuppressWarnings("unchecked")
    ResourceProvider resourceProvider =
        (ResourceProvider)
        targetScope.getInstance(ResourceProvider.class);
    @SuppressWarnings("unchecked")
    LocaleProvider localeProvider =
        (LocaleProvider)
        targetScope.getInstance(LocaleProvider.class);
    // Resolving this triggers DealDetailsAnalyticsContext__Factory, which looks up
    // DealDetailsStore in the same FragmentSingleton scope.
    @SuppressWarnings("unchecked")
    melvetix.android.deals.details.DealDetailsAnalyticsContext analyticsContext =
        (melvetix.android.deals.details.DealDetailsAnalyticsContext)
        targetScope.getInstance(melvetix.android.deals.details.DealDetailsAnalyticsContext.class);
    @SuppressWarnings("unchecked")
    DealViewModelFactory dealViewModelFactory =
        (DealViewModelFactory)
        targetScope.getInstance(DealViewModelFactory.class);
    // All seven arguments have distinct types, so an argument order that did not match the
    // constructor would fail to compile rather than swap dependencies.
    return new DealDetailsPresenter(store, dealsApiClient, locationService, resourceProvider, localeProvider, analyticsContext, dealViewModelFactory);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
