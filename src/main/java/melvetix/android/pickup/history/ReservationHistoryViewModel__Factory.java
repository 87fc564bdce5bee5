/*
 * Builds a ReservationHistoryViewModel through its constructor from four dependencies resolved in
 * the caller's scope: the history store, resource provider, reservations API client and navigator.
 * The view model itself reports no scope annotation. The store it receives comes from
 * ReservationHistoryStore__Factory, which creates stores against the root scope.
 */
package melvetix.android.pickup.history;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.network.clients.ReservationsApiClient;
import melvetix.android.nav.Navigator;
import melvetix.android.pickup.history.state.ReservationHistoryStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ReservationHistoryViewModel__Factory implements Factory<ReservationHistoryViewModel> {

  @Override
  public ReservationHistoryViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This resolves through ReservationHistoryStore__Factory, whose target is the root scope, so
    // the store does not belong to the calling scope.
    ReservationHistoryStore store = targetScope.getInstance(melvetix.android.pickup.history.state.ReservationHistoryStore.class);
    ResourceProvider resourceProvider = targetScope.getInstance(melvetix.android.core.ResourceProvider.class);
    ReservationsApiClient reservationsApiClient = targetScope.getInstance(melvetix.android.core.network.clients.ReservationsApiClient.class);
    Navigator navigator = targetScope.getInstance(melvetix.android.nav.Navigator.class);
    // The argument order must match the constructor's parameter order.
    return new ReservationHistoryViewModel(store, resourceProvider, reservationsApiClient, navigator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
