package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.MelvetixVNextApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Root-bound but not a singleton. Each request builds a new LegalApiClient whose MelvetixVNextApi
 * always comes from the root scope.
 */
public final class LegalApiClient__Factory implements Factory<melvetix.android.core.network.clients.LegalApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.LegalApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved from the root, so a MelvetixVNextApi bound only in a child scope is ignored.
    MelvetixVNextApi melvetixVNextApi0 = targetScope.getInstance(MelvetixVNextApi.class);
    melvetix.android.core.network.clients.LegalApiClient melvetixAndroidCoreNetworkClientsLegalApiClient = new melvetix.android.core.network.clients.LegalApiClient(melvetixVNextApi0);
    return melvetixAndroidCoreNetworkClientsLegalApiClient;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
