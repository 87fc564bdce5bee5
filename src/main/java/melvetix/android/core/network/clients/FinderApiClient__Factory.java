/*
 * Builds a new FinderApiClient on each request from an ApiOgApi and a FinderServiceApi, both
 * looked up in the caller's own scope. Nothing is cached, so a child scope that rebinds either API
 * changes what the client receives.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.ApiOgApi;
import melvetix.android.core.network.apis.FinderServiceApi;

import toothpick.Factory;
import toothpick.Scope;

public final class FinderApiClient__Factory implements Factory<melvetix.android.core.network.clients.FinderApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.FinderApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two lookups run in constructor-argument order, and if either binding is missing,
    // resolution fails and no client is created.
    ApiOgApi apiOgApi0 = targetScope.getInstance(ApiOgApi.class);
    FinderServiceApi finderServiceApi1 = targetScope.getInstance(FinderServiceApi.class);
    melvetix.android.core.network.clients.FinderApiClient melvetixAndroidCoreNetworkClientsFinderApiClient = new melvetix.android.core.network.clients.FinderApiClient(apiOgApi0, finderServiceApi1);
    return melvetixAndroidCoreNetworkClientsFinderApiClient;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
