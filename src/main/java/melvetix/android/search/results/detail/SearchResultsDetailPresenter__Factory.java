/*
 * Builds a SearchResultsDetailPresenter from nine dependencies resolved in the requesting scope.
 * They are the search store, the resource provider, the search and general API clients, the locale
 * provider, the location service, two analytics contexts and the navigator. Each is fetched in
 * turn and passed to the constructor by position, so the argument order must match the
 * constructor's parameter order.
 */
package melvetix.android.search.results.detail;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.network.clients.SearchApiClient;
import melvetix.android.nav.Navigator;
import melvetix.android.search.GlobalSearchAnalyticsContext;
import melvetix.android.search.store.SearchStore;
import melvetix.mobile.networking.clients.MelvetixApiClient;
import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchResultsDetailPresenter__Factory implements Factory<SearchResultsDetailPresenter> {
  @Override public SearchResultsDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchStore searchStore = targetScope.getInstance(SearchStore.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    SearchApiClient searchApiClient = targetScope.getInstance(SearchApiClient.class);
    MelvetixApiClient apiClient = targetScope.getInstance(MelvetixApiClient.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    LocationService locationService = targetScope.getInstance(LocationService.class);
    // Two analytics objects are resolved here: the search-specific GlobalSearchAnalyticsContext
    // and the base AnalyticsContext. They are separate keys and go to separate constructor
    // parameters.
    GlobalSearchAnalyticsContext analyticsContext = targetScope.getInstance(GlobalSearchAnalyticsContext.class);
    AnalyticsContext baseAnalyticsContext = targetScope.getInstance(AnalyticsContext.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    return new SearchResultsDetailPresenter(searchStore, resourceProvider, searchApiClient, apiClient, localeProvider, locationService, analyticsContext, baseAnalyticsContext, navigator);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Returns the caller's scope unchanged. Lookups therefore start there, and Toothpick falls back
   * to parent scopes only for keys that this scope does not bind.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
