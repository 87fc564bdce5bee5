/*
 * Builds a new WebApiClient on each request, wrapping a WebApi resolved from the caller's scope.
 * There is no scope annotation and no singleton flag, so nothing is cached and each client gets
 * the nearest WebApi binding.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.WebApi;

import toothpick.Factory;
import toothpick.Scope;

public final class WebApiClient__Factory implements Factory<melvetix.android.core.network.clients.WebApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.WebApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A missing WebApi binding makes this lookup fail before the client exists.
    WebApi webApi0 = targetScope.getInstance(WebApi.class);
    melvetix.android.core.network.clients.WebApiClient melvetixAndroidCoreNetworkClientsWebApiClient = new melvetix.android.core.network.clients.WebApiClient(webApi0);
    return melvetixAndroidCoreNetworkClientsWebApiClient;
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
