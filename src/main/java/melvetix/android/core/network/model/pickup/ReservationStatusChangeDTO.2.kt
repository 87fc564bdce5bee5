package melvetix.android.core.network.model.pickup

import melvetix.mobile.models.ordering.OrderStatus
import melvetix.mobile.models.ordering.ReservationStatusChange

/**
 * Returns null when createdAt or to is missing, or when OrderStatus.parse cannot map the status
 * string.
 */
fun ReservationStatusChangeDTO.toReservationStatusChange(): ReservationStatusChange? {
  val dateString = createdAt
  val statusString = to

  return if (dateString != null && statusString != null) {
    val orderStatus = OrderStatus.parse(statusString)
    orderStatus?.let {
      ReservationStatusChange(
        orderStatus = orderStatus,
        createdAt = dateString
      )
    }
  } else {
    null
  }
}
