/*
 * Reducer that replaces only historyLoadState, with the same effect as
 * ReservationHistoryStateActions.setHistoryLoadState, as a named class.
 */
package melvetix.android.pickup.history.state

import melvetix.android.state.LoadState

class SetReservationHistoryLoadStateActionCommand(
  private val newLoadState: LoadState
) : (ReservationHistoryState) -> ReservationHistoryState {
  override fun invoke(oldState: ReservationHistoryState): ReservationHistoryState {
    return oldState.copy(historyLoadState = newLoadState)
  }
}
