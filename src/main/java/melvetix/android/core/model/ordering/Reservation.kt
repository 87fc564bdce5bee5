/*
 * Models one order reservation as an immutable data class whose fields all have defaults, so a
 * bare constructor call yields a placeholder kept in the companion as NONE.
 */
package melvetix.android.core.model.ordering

import java.time.ZonedDateTime
import melvetix.mobile.models.dispensary.Address
import melvetix.android.core.model.pickup.OrderMethod
import melvetix.android.core.model.pickup.ReservationStatus
import melvetix.android.core.model.pickup.ReservationStatusChange
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.OrderIntegrationPartner
import melvetix.mobile.models.ordering.ScheduledOrderDateTimeWindow

/**
 * Defaults are -1 for id, zero for amounts, empty lists and strings, the NONE values of Cart,
 * Dispensary and Address, and null for status, createdAt and scheduledFor.
 */
data class Reservation(
  val id: Long = -1,
  val orderMethod: OrderMethod = OrderMethod.PICKUP,
  val status: ReservationStatus? = null,
  val statusChanges: List<ReservationStatusChange> = emptyList(),
  val cart: Cart = Cart.NONE,
  val paidOnline: Boolean = false,
  val subtotal: Double = 0.0,
  val totalDiscounts: Double = 0.0,
  val total: Double = 0.0,
  val tax: Double = 0.0,
  val itemizedTax: List<Tax> = emptyList(),
  val dispensary: Dispensary = Dispensary.NONE,
  val createdAt: ZonedDateTime? = null,
  val deliveryFee: Double = 0.0,
  val deliveryAddress: Address = Address.NONE,
  val firstName: String = "",
  val lastName: String = "",
  val scheduledFor: ScheduledOrderDateTimeWindow? = null,
  val orderIntegrationPartners: List<OrderIntegrationPartner> = emptyList(),
) {
  companion object {
    /**
     * Data class equality compares fields, so any Reservation holding only default values equals
     * this shared instance.
     */
    val NONE = Reservation()
  }
}
