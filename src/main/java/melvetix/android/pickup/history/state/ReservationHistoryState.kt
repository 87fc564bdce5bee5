/*
 * Immutable state for reservation history: full, active and past reservation lists, a current
 * reservation, a load state and error for it and for the history, and a paging context.
 */
package melvetix.android.pickup.history.state

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.ordering.Reservation

data class ReservationHistoryState(
  val reservations: List<Reservation> = emptyList(),
  val activeReservations: List<Reservation> = emptyList(),
  val pastReservations: List<Reservation> = emptyList(),
  val currentReservation: Reservation? = null,
  val currentReservationLoadState: LoadState = LoadState.Init,
  val currentReservationError: Throwable? = null,
  val historyLoadState: LoadState = LoadState.Init,
  val historyError: Throwable? = null,
  val pagingContext: SapphirePagingContext = SapphirePagingContext()
) {
  companion object {
    /**
     * Equal to an all-defaults instance: empty lists, null values, LoadState.Init.
     */
    val NONE = ReservationHistoryState()
  }
}
