/*
 * Singleton SapphireStore for ReservationHistoryState, constructed with the all-defaults NONE
 * state.
 */
package melvetix.android.pickup.history.state

import javax.inject.Singleton
import melvetix.android.state.SapphireStore

@Singleton
class ReservationHistoryStore :
  SapphireStore<ReservationHistoryState>(ReservationHistoryState.NONE)
