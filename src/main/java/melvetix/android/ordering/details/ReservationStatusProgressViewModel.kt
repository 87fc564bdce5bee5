/*
 * Turns a reservation's ordered status changes into a chain of per-status view models that share
 * the same dispensary, order method and resource provider, so each entry holds a reference to the
 * entry before it.
 */
package melvetix.android.ordering.details

import melvetix.android.core.ResourceProvider
import melvetix.android.pickup.common.ReservationStatusViewModel
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.ordering.ReservationStatusChange

class ReservationStatusProgressViewModel(
    private val dispensary: Dispensary,
    private val statusChanges: List<ReservationStatusChange>,
    private val orderMethod: OrderMethod,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Builds one view model per status change, in the order of [statusChanges]. Each one is linked to the view model
     * built just before it.
     */
    val statuses: List<ReservationStatusViewModel>
        get() {
            // The getter has no backing field, so every read rebuilds a new list with new view
            // models.
            val list = ArrayList<ReservationStatusViewModel>()
            // getOrNull(index - 1) reads the entry added in the previous iteration; at index 0 it
            // asks for -1 and gets null, so the first status has no previous. An empty
            // statusChanges gives an empty list.
            statusChanges.forEachIndexed { index, statusChange ->
                list.add(
                    ReservationStatusViewModel(
                        dispensary = dispensary,
                        status = statusChange.status,
                        createdAt = statusChange.createdAt,
                        orderMethod = orderMethod,
                        previous = list.getOrNull(index - 1),
                        resourceProvider = resourceProvider
                    )
                )
            }
            return list
        }
}
