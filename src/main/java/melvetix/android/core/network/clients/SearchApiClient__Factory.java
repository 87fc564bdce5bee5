package melvetix.android.core.network.clients;

import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped, so each request builds a new SearchApiClient. MelvetixApiClient comes from the caller's
 * scope, and a child binding hides the root's.
 */
public final class SearchApiClient__Factory implements Factory<melvetix.android.core.network.clients.SearchApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.SearchApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply MelvetixApiClient, creation stops before the client is built.
    MelvetixApiClient melvetixApiClient0 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.SearchApiClient melvetixAndroidCoreNetworkClientsSearchApiClient = new melvetix.android.core.network.clients.SearchApiClient(melvetixApiClient0);
    return melvetixAndroidCoreNetworkClientsSearchApiClient;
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
