/*
 * Loads the active and past reservation lists in one request and applies them to
 * ReservationHistoryState. An IN_PROGRESS history load state is emitted first. After that comes
 * either a success action that stores both lists and sets SUCCESS, or an error action that records
 * the error and sets ERROR. The caller's transformer wraps the request, so retries fetch both
 * lists again together.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.support.v4.util.Pair;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.network.ReservationsApiClient;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryState;
import com.melvetix.android.trashwheel.preorder.reservation.history.SetReservationHistoryLoadStateActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import java.util.List;

import rx.Observable;

public class LoadReservationHistoryCommand implements Command
{
  private final ReservationsApiClient apiClient = new ReservationsApiClient();

  private Observable.Transformer<Pair<List<Reservation>, List<Reservation>>, Pair<List<Reservation>, List<Reservation>>> retryTransformer;

  public LoadReservationHistoryCommand(Observable.Transformer<Pair<List<Reservation>, List<Reservation>>, Pair<List<Reservation>, List<Reservation>>> retryTransformer)
  {
    this.retryTransformer = retryTransformer;
  }

  @Override
  public Observable<? extends Action> actions()
  {
    // concat emits the IN_PROGRESS action before the request is subscribed, so the loading state
    // always comes before the result.
    return Observable.concat(Observable.just(new SetReservationHistoryLoadStateActionCommand(LoadState.IN_PROGRESS)),
                             fetchReservationHistoryFromApi());
  }

  private Observable<? extends Action> fetchReservationHistoryFromApi()
  {
    return apiClient.getReservations()
                    .compose(retryTransformer)
                    .<Action>map(r -> new SetReservationHistoryAction(r.first, r.second))
                    .onErrorResumeNext(e -> Observable.just(new SetReservationHistoryErrorAction(e)));

  }

  private static class SetReservationHistoryAction implements Action<ReservationHistoryState>
  {
    private final List<Reservation> activeReservations;
    private final List<Reservation> pastReservations;

    private SetReservationHistoryAction(List<Reservation> activeReservations, List<Reservation> pastReservations)
    {
      this.activeReservations = activeReservations;
      this.pastReservations = pastReservations;
    }

    @Override
    public ReservationHistoryState newState(ReservationHistoryState currentState)
    {
      // Replaces both lists and sets SUCCESS, but leaves historyError as it was, so an error from
      // an earlier failed load stays in the state.
      return currentState.toBuilder()
                         .setActiveReservations(new ImmutableList<>(activeReservations))
                         .setPastReservations(new ImmutableList<>(pastReservations))
                         .setHistoryLoadState(LoadState.SUCCESS)
                         .build();
    }
  }

  private class SetReservationHistoryErrorAction implements Action<ReservationHistoryState>
  {
    private Throwable throwable;

    public SetReservationHistoryErrorAction(Throwable throwable)
    {
      this.throwable = throwable;
    }

    @Override
    public ReservationHistoryState newState(ReservationHistoryState currentState)
    {
      // The lists are not touched, so entries from an earlier successful load remain visible
      // alongside the ERROR state.
      return currentState.toBuilder()
                         .setHistoryLoadState(LoadState.ERROR)
                         .setHistoryError(throwable)
                         .build();
    }
  }
}
