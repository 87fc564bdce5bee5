/*
 * Records an order status with an optional time the change was made.
 */
package melvetix.android.core.model.pickup

import java.time.ZonedDateTime

import melvetix.mobile.models.ordering.OrderStatus

data class ReservationStatusChange(
  val status: OrderStatus,
  val createdAt: ZonedDateTime? = null
)
