/*
 * Builds a new HomeFeedApiClient on each request. It resolves an ApiOgApi and a MelvetixApiClient
 * from the caller's scope and passes them to the constructor in that order. With no scope
 * annotation and no caching, a child scope's bindings for either dependency take precedence over
 * the root's.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.ApiOgApi;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class HomeFeedApiClient__Factory implements Factory<melvetix.android.core.network.clients.HomeFeedApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.HomeFeedApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If either lookup cannot be satisfied, creation stops before the constructor runs.
    ApiOgApi apiOgApi0 = targetScope.getInstance(ApiOgApi.class);
    MelvetixApiClient melvetixApiClient1 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.HomeFeedApiClient melvetixAndroidCoreNetworkClientsHomeFeedApiClient = new melvetix.android.core.network.clients.HomeFeedApiClient(apiOgApi0, melvetixApiClient1);
    return melvetixAndroidCoreNetworkClientsHomeFeedApiClient;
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
