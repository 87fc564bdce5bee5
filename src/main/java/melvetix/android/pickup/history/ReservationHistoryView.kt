/*
 * Contract the presenter drives for the history screen: calls for loading, errors, empty, list
 * rendering, navigation and closing, plus input streams for item clicks and swipe-to-refresh, and
 * a retry transformer the presenter applies to its history load.
 */
package melvetix.android.pickup.history

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import melvetix.android.core.model.ordering.Reservation
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.pickup.common.nearby.NearbyPickupView

interface ReservationHistoryView : NearbyPickupView {
    fun showError(title : String, message : String)
    fun showEmpty()
    fun navigateToReservationDetail(reservation: Reservation)
    fun observeReservationItemClick(): Observable<ReservationItemVH.ReservationItemClickEvent>
    fun <T> getRetryTransformer() : ObservableTransformer<T, T>
    fun close()
    fun hideLoadingView()
    fun showLoadingView()
    fun observeSwipeToRefresh(): Observable<Unit>
    fun render(vms: List<MappingModel<*>>)
}
