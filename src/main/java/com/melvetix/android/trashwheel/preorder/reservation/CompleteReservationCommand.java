/*
 * Submits the current bag contents as a reservation and turns the outcome into actions on
 * ReservationFlowState: an in-progress action first, then a success action carrying the returned
 * reservation, or a fail action carrying the error. For each returned reservation, three side
 * effects run in order before the success action. First the reservation is added to the active
 * history store, then the bag store is reset with it, and then user info is saved if remember-me
 * is set and is dispatched back into the bag store. The caller chooses the retry policy through
 * the transformer.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.preorder.network.ReservationsApiClient;
import com.melvetix.android.trashwheel.preorder.reservation.history.AddReservationToActiveHistoryCommand;
import com.melvetix.android.trashwheel.preorder.reservation.history.ReservationHistoryStore;
import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationUserInfo;
import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationUserInfoStore;
import com.melvetix.android.trashwheel.preorder.reservation.info.SetReservationUserInfoCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import rx.Observable;
import rx.functions.Action1;

public class CompleteReservationCommand implements Command
{
  private final MyBagStore myBagStore;
  private final ReservationHistoryStore reservationHistoryStore;
  /**
   * Each command builds its own API client rather than sharing one.
   */
  private final ReservationsApiClient reservationsApiClient = new ReservationsApiClient();
  /**
   * Applied to the raw request before any side effect, so a retry resubscribes only the request,
   * and the history, bag and user-info steps run only on a reservation that is actually returned.
   */
  private Observable.Transformer<Reservation, Reservation> retryTransformer;

  public CompleteReservationCommand(MyBagStore myBagStore,
                                    ReservationHistoryStore reservationHistoryStore,
                                    Observable.Transformer<Reservation, Reservation> retryTransformer)
  {
    this.myBagStore = myBagStore;
    this.reservationHistoryStore = reservationHistoryStore;
    this.retryTransformer = retryTransformer;
  }

  @Override
  public Observable<? extends Action<ReservationFlowState>> actions()
  {
    // concat subscribes to the request only after the in-progress action has been emitted, so the
    // in-progress state always reaches the store before any success or fail state.
    return Observable.concat(reservationInProgress(), completeReservation());
  }

  private Observable<Action<ReservationFlowState>> reservationInProgress()
  {
    return Observable.just(new ReservationInProgressAction());
  }

  private Observable<Action<ReservationFlowState>> completeReservation()
  {
    // The bag state is read when actions() is called, not when the result is subscribed, so later
    // bag changes do not affect a request built earlier.
    return reservationsApiClient.completeReservation(myBagStore.getState())
                                .compose(retryTransformer)
                                .doOnNext(this::addReservationToActiveHistory)
                                .doOnNext(this::resetMyBagWithReservation)
                                .doOnNext(reservation -> saveUserInfoIfNeededAndReset())
                                .flatMap(this::handleReservationSuccess)
                                .onErrorResumeNext(this::handleReservationFailure);
  }

  private void saveUserInfoIfNeededAndReset()
  {
    // The user info store comes from the application singleton, not through the constructor like
    // the other stores.
    ReservationUserInfoStore userInfoStore = MelvetixApplication.getInstance().getUserInfoStore();
    ReservationUserInfo userInfo = myBagStore.getState().getUserInfo();

    // Saves only when remember-me is set. The dispatch below runs in both cases and loads the
    // store's current user info into the bag, so without remember-me the bag receives whatever the
    // store held before.
    if (userInfo.getRememberMe())
      userInfoStore.saveUserInfo(userInfo);

    new SetReservationUserInfoCommand(userInfoStore.getUserInfo())
        .actions()
        .subscribe(myBagStore::dispatch, (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
  }

  private void addReservationToActiveHistory(Reservation reservation)
  {
    // Dispatches into the history store, not into the flow state that actions() feeds.
    new AddReservationToActiveHistoryCommand(reservation)
        .actions()
        .subscribe(reservationHistoryStore::dispatch, (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
  }

  private void resetMyBagWithReservation(Reservation reservation)
  {
    new ResetMyBagWithReservationCommand(reservation)
        .actions()
        .subscribe(myBagStore::dispatch, (Action1<Throwable>) UnknownErrorHandler::throwUnknown);
  }

  private Observable<Action<ReservationFlowState>> handleReservationSuccess(Reservation reservation)
  {
    return Observable.just(new ReservationSuccessAction(reservation));
  }

  private Observable<Action<ReservationFlowState>> handleReservationFailure(Throwable throwable)
  {
    return Observable.just(new ReservationFailAction(throwable));
  }

  /**
   * Changes only the load state, so an error left by an earlier failure stays in the state while
   * the new request runs.
   */
  private static class ReservationInProgressAction implements Action<ReservationFlowState>
  {
    @Override
    public ReservationFlowState newState(ReservationFlowState currentState)
    {
      return currentState.toBuilder()
                         .setLoadState(LoadState.IN_PROGRESS)
                         .build();
    }
  }

  /**
   * Sets the returned reservation and SUCCESS; any earlier error is left unchanged.
   */
  private static class ReservationSuccessAction implements Action<ReservationFlowState>
  {
    private Reservation reservation;

    public ReservationSuccessAction(Reservation reservation)
    {
      this.reservation = reservation;
    }

    @Override
    public ReservationFlowState newState(ReservationFlowState currentState)
    {
      return currentState.toBuilder()
                         .setLoadState(LoadState.SUCCESS)
                         .setReservation(reservation)
                         .build();
    }
  }

  /**
   * Records the error and sets ERROR; the previous reservation stays in the state.
   */
  private static class ReservationFailAction implements Action<ReservationFlowState>
  {
    private Throwable throwable;

    private ReservationFailAction(Throwable throwable)
    {
      this.throwable = throwable;
    }

    @Override
    public ReservationFlowState newState(ReservationFlowState currentState)
    {
      return currentState.toBuilder()
                         .setError(throwable)
                         .setLoadState(LoadState.ERROR)
                         .build();
    }
  }
}
