/*
 * Fetches the next page of reservations using the paging context's take and skip. It then appends
 * them to the history state and records that same context, both in one combined action.
 */
package melvetix.android.pickup.history.state

import kotlinx.coroutines.rx2.await

import melvetix.android.core.network.clients.ReservationsApiClient
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.ordering.Reservation
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.composeActions

class LoadMoreReservationsCommand(
    private val api: ReservationsApiClient,
    private val pagingContext: SapphirePagingContext
) : Command<ReservationHistoryState> {
    /**
     * Any failure is logged and the state is left untouched, and both branches yield Unit.
     */
    override suspend fun execute(emitter: ActionEmitter<ReservationHistoryState>) = try {
        val response = api.getReservationsV2(
            take = pagingContext.take,
            skip = pagingContext.skip
        ).await()

        emitter.emit(
            composeActions(
                appendReservations(response.reservations),
                ReservationHistoryStateActions.setPagingContext(pagingContext)
            )
        )
    } catch (error: Throwable) {
        Logger.error("LoadMoreReservationsCommand", error)
        Unit
    }

    /**
     * New results go after the existing ones with no deduplication, so 10 held plus 10 fetched
     * gives 20.
     */
    private fun appendReservations(reservations: List<Reservation>) = { state: ReservationHistoryState ->
        state.copy(reservations = state.reservations + reservations)
    }
}
