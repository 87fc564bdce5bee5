/*
 * Builds reducers for ReservationHistoryState: each factory captures one new value and returns a
 * lambda that copies the old state with only that field replaced. Because each lambda leaves every
 * other field alone, several can be applied in sequence, each taking the previous result, and the
 * last write to a field wins.
 */
package melvetix.android.pickup.history.state

import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.ordering.Reservation

object ReservationHistoryStateActions {
  /**
   * The list is stored as given; active and past lists are set separately, so nothing here keeps
   * them consistent with reservations.
   */
  fun setReservations(reservations: List<Reservation>) = { oldState: ReservationHistoryState ->
    oldState.copy(reservations = reservations)
  }

  fun setActiveReservations(activeReservations: List<Reservation>) = { oldState: ReservationHistoryState ->
    oldState.copy(activeReservations = activeReservations)
  }

  fun setPastReservations(pastReservations: List<Reservation>) = { oldState: ReservationHistoryState ->
    oldState.copy(pastReservations = pastReservations)
  }

  /**
   * Passing null clears the current reservation.
   */
  fun setCurrentReservation(currentReservation: Reservation?) = { oldState: ReservationHistoryState ->
    oldState.copy(currentReservation = currentReservation)
  }

  fun setCurrentReservationLoadState(currentReservationLoadState: LoadState) =
    { oldState: ReservationHistoryState ->
      oldState.copy(currentReservationLoadState = currentReservationLoadState)
    }

  /**
   * Null clears the error; the matching load state is a separate field and stays unchanged.
   */
  fun setCurrentReservationError(currentReservationError: Throwable?) =
    { oldState: ReservationHistoryState ->
      oldState.copy(currentReservationError = currentReservationError)
    }

  fun setHistoryLoadState(historyLoadState: LoadState) =
    { oldState: ReservationHistoryState ->
      oldState.copy(historyLoadState = historyLoadState)
    }

  fun setHistoryError(historyError: Throwable?) =
    { oldState: ReservationHistoryState ->
      oldState.copy(historyError = historyError)
    }

  fun setPagingContext(pagingContext: SapphirePagingContext) =
    { oldState: ReservationHistoryState ->
      oldState.copy(pagingContext = pagingContext)
    }
}
