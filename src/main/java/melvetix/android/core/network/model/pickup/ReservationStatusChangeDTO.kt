/*
 * Holds one reservation status transition and converts it to a domain ReservationStatusChange when
 * it is usable.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.mobile.models.ordering.OrderStatus
import melvetix.mobile.models.ordering.ReservationStatusChange

@JsonClass(generateAdapter = true)
data class ReservationStatusChangeDTO(
  val createdAt: ZonedDateTime? = null,
  val to: String? = null,
)

/**
 * Returns null when createdAt or to is missing, or when OrderStatus.parse returns null for the
 * status string, so an unrecognized status never produces a change.
 */
fun ReservationStatusChangeDTO.toReservationStatusChange(): ReservationStatusChange? {
  val createdAtTime = createdAt
  val statusString = to

  return if (createdAtTime != null && statusString != null) {
    val orderStatus = OrderStatus.parse(statusString)
    orderStatus?.let {
      ReservationStatusChange(
        status = orderStatus,
        createdAt = createdAtTime
      )
    }
  } else {
    null
  }
}
