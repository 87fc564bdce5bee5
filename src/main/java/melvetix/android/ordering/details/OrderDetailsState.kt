/*
 * Holds the screen's load status and reservation, starting at LoadState.Init with an empty
 * Reservation. newState returns a copy carrying both new values.
 */
package melvetix.android.ordering.details

import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.mobile.models.ordering.Reservation

data class OrderDetailsState(
    override val loadState: LoadState = LoadState.Init,
    override val data: Reservation = Reservation(),
) : SapphireLoadableState<Reservation> {

    override fun newState(loadState: LoadState, data: Reservation) =
        copy(loadState = loadState, data = data)
}
