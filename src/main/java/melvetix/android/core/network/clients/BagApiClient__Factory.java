/*
 * Builds a new BagApiClient on each request and passes its constructor the ReservationApi resolved
 * from the caller's scope. It is unscoped and not cached, so two requests give two separate
 * clients.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.ReservationApi;

import toothpick.Factory;
import toothpick.Scope;

public final class BagApiClient__Factory implements Factory<melvetix.android.core.network.clients.BagApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.BagApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup fails if no scope in the chain binds ReservationApi, and then the client is never
    // built.
    ReservationApi reservationApi0 = targetScope.getInstance(ReservationApi.class);
    melvetix.android.core.network.clients.BagApiClient melvetixAndroidCoreNetworkClientsBagApiClient = new melvetix.android.core.network.clients.BagApiClient(reservationApi0);
    return melvetixAndroidCoreNetworkClientsBagApiClient;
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
