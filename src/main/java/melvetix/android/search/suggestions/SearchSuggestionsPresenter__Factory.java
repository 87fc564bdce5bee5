/*
 * Builds a SearchSuggestionsPresenter from six dependencies resolved in the requesting scope and
 * passed in constructor order. They are the search store, the search API client, the location
 * service, the resource provider, the locale provider and the search analytics context.
 */
package melvetix.android.search.suggestions;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.network.clients.SearchApiClient;
import melvetix.android.search.GlobalSearchAnalyticsContext;
import melvetix.android.search.store.SearchStore;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchSuggestionsPresenter__Factory implements Factory<SearchSuggestionsPresenter> {
  @Override public SearchSuggestionsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Several of these types are also resolved for SearchResultsDetailPresenter. Whether both
    // presenters see the same SearchStore depends on how the scope binds it.
    SearchStore searchStore = targetScope.getInstance(SearchStore.class);
    SearchApiClient searchApiClient = targetScope.getInstance(SearchApiClient.class);
    LocationService locationService = targetScope.getInstance(LocationService.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    GlobalSearchAnalyticsContext context = targetScope.getInstance(GlobalSearchAnalyticsContext.class);
    return new SearchSuggestionsPresenter(searchStore, searchApiClient, locationService, resourceProvider, localeProvider, context);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning false means each request builds a new presenter instead of reusing one cached in the
   * scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
