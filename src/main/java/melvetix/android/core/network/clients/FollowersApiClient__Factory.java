package melvetix.android.core.network.clients;

import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped, so each request builds a new FollowersApiClient. Its MelvetixApiClient resolves from the
 * caller's scope and can differ between child scopes.
 */
public final class FollowersApiClient__Factory implements Factory<melvetix.android.core.network.clients.FollowersApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.FollowersApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply MelvetixApiClient, creation stops before the client is built.
    MelvetixApiClient melvetixApiClient0 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.FollowersApiClient melvetixAndroidCoreNetworkClientsFollowersApiClient = new melvetix.android.core.network.clients.FollowersApiClient(melvetixApiClient0);
    return melvetixAndroidCoreNetworkClientsFollowersApiClient;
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
