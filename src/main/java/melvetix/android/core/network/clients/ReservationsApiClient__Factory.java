/*
 * Builds a new ReservationsApiClient on each request from a ReservationApi and a
 * MelvetixApiClient, both resolved in the caller's scope. It depends on ReservationApi just as
 * BagApiClient's factory does, and both resolve it from the caller's scope.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.ReservationApi;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class ReservationsApiClient__Factory implements Factory<melvetix.android.core.network.clients.ReservationsApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.ReservationsApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor-argument order, and a missing binding stops creation before the
    // constructor is called.
    ReservationApi reservationApi0 = targetScope.getInstance(ReservationApi.class);
    MelvetixApiClient melvetixApiClient1 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.ReservationsApiClient melvetixAndroidCoreNetworkClientsReservationsApiClient = new melvetix.android.core.network.clients.ReservationsApiClient(reservationApi0, melvetixApiClient1);
    return melvetixAndroidCoreNetworkClientsReservationsApiClient;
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
