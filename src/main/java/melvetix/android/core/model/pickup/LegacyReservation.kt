/*
 * Holds one reservation's items, status history, dispensary, time and totals as an immutable
 * value. Ids default to -1. NONE is the all-default instance, and its dateTime is the time when
 * the companion object is first initialized.
 */
package melvetix.android.core.model.pickup

import java.time.ZonedDateTime

import melvetix.android.core.model.menu.ProductVariant
import melvetix.mobile.models.dispensary.Dispensary

data class LegacyReservation(
  val id: Long = -1,
  val items: List<ProductVariant> = emptyList(),
  val status: ReservationStatus = ReservationStatus.UNKNOWN,
  val statusChanges: List<ReservationStatusChange> = emptyList(),
  val dispensaryId: Long = -1L,
  val dispensary: Dispensary = Dispensary.NONE,
  val dateTime: ZonedDateTime = ZonedDateTime.now(),
  val total: Double = 0.0,
  val subTotal: Double = 0.0,
  val itemQuantity: Int = 0,
  val bagId: Long = -1L,
  val orderMethod: OrderMethod? = null
) {
  companion object {
    val NONE = LegacyReservation()
  }
}
