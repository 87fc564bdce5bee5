/*
 * Builds rows for the reservation history list from header and reservation-item models, and
 * exposes taps on reservation rows as an observable stream.
 */
package melvetix.android.pickup.history

import io.reactivex.Observable
import melvetix.android.core.ui.rv.HeaderVH
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingAdapter
import toothpick.Scope

class ReservationHistoryViewAdapter(
  scope: Scope
) : MappingAdapter(scope) {
  /**
   * Registers one view holder factory for each model class the list can hold.
   */
  init {
    registerFactory({ parent -> HeaderVH(parent, R.layout.tw_list_header) }, HeaderVM::class.java)
    registerFactory(::ReservationItemVH, ReservationItemVM::class.java)
  }

  /**
   * Narrows the shared event stream to the click events that ReservationItemVH rows emit.
   */
  fun observeItemClick(): Observable<ReservationItemVH.ReservationItemClickEvent> =
    observeEvents().ofType(ReservationItemVH.ReservationItemClickEvent::class.java)
}
