/*
 * Supplies the loading step of a load command typed to Reservation data and OrderDetailsState, by
 * fetching the order's reservation from the reservations API client.
 */
package melvetix.android.ordering.details.commands

import io.reactivex.Observable
import melvetix.android.core.network.clients.ReservationsApiClient
import melvetix.android.ordering.details.OrderDetailsState
import melvetix.android.state.AbsSapphireLoadCommand
import melvetix.mobile.models.ordering.Reservation

class LoadOrderDetailsCmd(
    private val orderId: Long,
    private val reservationsApiClient: ReservationsApiClient
): AbsSapphireLoadCommand<Reservation, OrderDetailsState>() {
    /**
     * The order id is passed unchanged as the reservation id, and the client's Observable is
     * returned as is, without mapping or error handling.
     */
    override fun loadData(): Observable<Reservation> = reservationsApiClient.getReservation(orderId)
}
