/*
 * Builds a GlobalSearchViewModel from a SearchStore, a SearchApiClient and a LocationService
 * resolved in the requesting scope. The fragment's member injector requests this type.
 */
package melvetix.android.search;

import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.network.clients.SearchApiClient;
import melvetix.android.search.store.SearchStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GlobalSearchViewModel__Factory implements Factory<GlobalSearchViewModel> {
  @Override
  public GlobalSearchViewModel createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    SearchStore searchStore = (SearchStore) targetScope.getInstance(SearchStore.class);
    SearchApiClient searchApiClient = (SearchApiClient) targetScope.getInstance(SearchApiClient.class);
    LocationService locationService = (LocationService) targetScope.getInstance(LocationService.class);
    // Constructor order is store, then API client, then location service.
    GlobalSearchViewModel globalSearchViewModel = new GlobalSearchViewModel(searchStore, searchApiClient, locationService);
    return globalSearchViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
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
