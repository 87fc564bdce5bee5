/*
 * Loads one reservation by id into the current-reservation slot of ReservationHistoryState. Three
 * actions are emitted in order: clear the slot to Reservation.NONE, mark it IN_PROGRESS, then
 * either store the fetched reservation or record the error. Storing a fetched reservation also
 * replaces the entry with the same id in the active and past history lists. The caller chooses the
 * retry policy through the transformer.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.ReservationsApiClient;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import rx.Observable;

import timber.log.Timber;

public class LoadReservationCommand implements Command
{
  private final ReservationHistoryState state;
  private final long reservationId;
  private final ReservationsApiClient reservationsApiClient = new ReservationsApiClient();
  private Observable.Transformer<Reservation, Reservation> retryTransformer;

  public LoadReservationCommand(ReservationHistoryState state,
                                long reservationId,
                                Observable.Transformer<Reservation, Reservation> retryTransformer)
  {
    this.state = state;
    this.reservationId = reservationId;
    this.retryTransformer = retryTransformer;
  }

  @Override
  public Observable<? extends Action> actions()
  {
    // The order matters. Setting NONE also sets the load state to INIT, as shown in
    // SetCurrentReservationAction, and the IN_PROGRESS action after it overrides that. With the
    // two swapped, the slot would show INIT while the request is running.
    return Observable.concat(Observable.just(new SetCurrentReservationAction(Reservation.NONE),
                                             new SetCurrentReservationState(LoadState.IN_PROGRESS)),
                             handleLoad());
  }

  private Observable<? extends Action> handleLoad()
  {
    // Each fetched reservation becomes a SetCurrentReservationAction, and an error left after
    // retries becomes one error action instead of ending the stream with an error.
    return fetchReservationFromApi().<Action>map(SetCurrentReservationAction::new)
                                    .onErrorResumeNext(e -> Observable.just(new SetcurrentReservationErrorAction(e)));
  }

  private Observable<Reservation> fetchReservationFromApi()
  {
    return reservationsApiClient.getReservation(reservationId)
                                .compose(retryTransformer);
  }

  private class SetcurrentReservationErrorAction implements Action<ReservationHistoryState>
  {
    private Throwable throwable;

    /**
     * The error is logged when the action is created, which happens as soon as the error is
     * caught, even before a store applies the action.
     */
    public SetcurrentReservationErrorAction(Throwable throwable)
    {
      this.throwable = throwable;
      Timber.e(throwable);
    }

    @Override
    public ReservationHistoryState newState(ReservationHistoryState currentState)
    {
      return currentState.toBuilder()
                         .setCurrentReservationError(throwable)
                         .setCurrentReservationLoadState(LoadState.ERROR)
                         .build();
    }
  }

  private class SetCurrentReservationState implements Action<ReservationHistoryState>
  {
    private LoadState loadState;

    public SetCurrentReservationState(LoadState loadState)
    {

      this.loadState = loadState;
    }

    @Override
    public ReservationHistoryState newState(ReservationHistoryState currentState)
    {
      return currentState.toBuilder().setCurrentReservationLoadState(loadState).build();
    }
  }

  private static class SetCurrentReservationAction implements Action<ReservationHistoryState>
  {
    private final Reservation reservation;

    public SetCurrentReservationAction(Reservation reservation)
    {
      this.reservation = reservation;
    }

    @Override
    public ReservationHistoryState newState(ReservationHistoryState currentState)
    {
      // The load state is derived from the reservation: Reservation.NONE gives INIT and any other
      // reservation gives SUCCESS. The test is reference identity, so only the NONE constant
      // itself counts as empty.
      ReservationHistoryState.Builder builder = currentState.toBuilder().setCurrentReservation(reservation)
                                                    .setCurrentReservationLoadState(reservation != Reservation.NONE ? LoadState.SUCCESS : LoadState.INIT);

      // replace the entry with the same id in both history lists
      builder.activeReservationsBuilder()
             .replace(reservation, (a, b) -> a.getId() == b.getId());

      builder.pastReservationsBuilder()
             .replace(reservation, (a, b) -> a.getId() == b.getId());

      return builder.build();
    }
  }
}
