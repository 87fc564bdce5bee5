/*
 * Builds a DealsApiClient from a MelvetixVNextApi and a MelvetixApiClient, both resolved from the
 * root scope rather than the caller's. The class carries a scope annotation but is not a scoped
 * singleton, so every request still constructs a new client.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.MelvetixVNextApi;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class DealsApiClient__Factory implements Factory<melvetix.android.core.network.clients.DealsApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.DealsApiClient createInstance(Scope scope) {
    // Because getTargetScope returns the root, bindings that exist only in a child scope are not
    // seen by either lookup below.
    Scope targetScope = getTargetScope(scope);
    MelvetixVNextApi melvetixVNextApi0 = targetScope.getInstance(MelvetixVNextApi.class);
    MelvetixApiClient melvetixApiClient1 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.DealsApiClient melvetixAndroidCoreNetworkClientsDealsApiClient = new melvetix.android.core.network.clients.DealsApiClient(melvetixVNextApi0, melvetixApiClient1);
    return melvetixAndroidCoreNetworkClientsDealsApiClient;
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
