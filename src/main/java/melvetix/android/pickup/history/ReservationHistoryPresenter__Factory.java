/*
 * Builds a ReservationHistoryPresenter for the Toothpick dependency-injection library by fetching
 * its four dependencies from the given scope and passing them, in constructor order, to the
 * presenter.
 */
package melvetix.android.pickup.history;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.network.clients.ReservationsApiClient;
import melvetix.android.pickup.history.state.ReservationHistoryStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ReservationHistoryPresenter__Factory implements Factory<ReservationHistoryPresenter> {
  @Override
  public ReservationHistoryPresenter createInstance(Scope scope) {
    // The scope passes through getTargetScope, which returns it unchanged, so each dependency is
    // looked up in the caller's own scope.
    scope = getTargetScope(scope);
    ReservationHistoryStore reservationHistoryStore = scope.getInstance(ReservationHistoryStore.class);
    ResourceProvider resourceProvider = scope.getInstance(ResourceProvider.class);
    ReservationsApiClient reservationsApiClient = scope.getInstance(ReservationsApiClient.class);
    ReservationHistoryLogger reservationHistoryLogger = scope.getInstance(ReservationHistoryLogger.class);
    return new ReservationHistoryPresenter(reservationHistoryStore, resourceProvider, reservationsApiClient, reservationHistoryLogger);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // With this flag and hasScopeAnnotation both false, nothing is cached, so each request yields
    // a new presenter.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
