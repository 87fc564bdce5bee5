/*
 * Loads the first page of reservation history as a stream of state reducers. It marks loading as
 * in progress, then either replaces the reservation list and marks success, or records the error.
 */
package melvetix.android.pickup.history.state

import io.reactivex.Observable

import melvetix.android.core.network.clients.ReservationsApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.ui.state.composeActions

class LoadReservationHistoryCommand(
    private val reservationsApiClient: ReservationsApiClient
) : SapphireCommand<ReservationHistoryState> {

    /**
     * concat subscribes to the fetch only after the in-progress action completes, so subscribers
     * always see InProgress before Success or Error.
     */
    override fun actions(): Observable<out (ReservationHistoryState) -> ReservationHistoryState> =
        Observable.concat(
            SetReservationHistoryLoadStateActionCommand(LoadState.InProgress).toObservable(),
            fetchReservationHistoryFromApi()
        )

    private fun fetchReservationHistoryFromApi(): Observable<out (ReservationHistoryState) -> ReservationHistoryState> =
        fetchReservations()
            .map { composeActions(it, ReservationHistoryStateActions.setHistoryLoadState(LoadState.Success)) }
            .onErrorReturn(::SetReservationHistoryErrorAction)

    private fun fetchReservations(): Observable<(ReservationHistoryState) -> ReservationHistoryState> =
        reservationsApiClient.getReservationsV2(10, 0).toObservable()
            .map { ReservationHistoryStateActions.setReservations(it.reservations) }

    class SetReservationHistoryErrorAction(
        private val throwable: Throwable
    ) : (ReservationHistoryState) -> ReservationHistoryState {

        override fun invoke(oldState: ReservationHistoryState): ReservationHistoryState =
            oldState.copy(
                historyLoadState = LoadState.Error(throwable),
                historyError = throwable
            )
    }
}
