/*
 * Turns one order status step into the text and colours of a status timeline entry. The title
 * depends on the status, the order method and whether this step has a timestamp. Each visual
 * property reads the same derived states: cancelled, completed (this step has createdAt) and
 * inProgress (not completed, the previous step has createdAt, and the status is not terminal).
 * Where a `when` checks cancelled, it checks it first, so a cancelled step that also has a
 * timestamp still gets the error look.
 */
package melvetix.android.pickup.common

import androidx.compose.ui.graphics.Color
import java.time.ZonedDateTime
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toTimeString
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.ordering.OrderStatus
import melvetix.mobile.models.ordering.isTerminal

class ReservationStatusViewModel(
  val dispensary: Dispensary,
  val status: OrderStatus,
  val createdAt: ZonedDateTime? = null,
  private val orderMethod: OrderMethod,
  private val previous: ReservationStatusViewModel? = null,
  private val resourceProvider: ResourceProvider
) {
  /**
   * A step without createdAt has not been reached yet, so it gets the upcoming wording. For
   * example, CONFIRMED with no time reads as confirming. READY on a delivery reuses the confirmed
   * strings, and any status not listed gives an empty title.
   */
  val title: String get() {
    return when (status) {
      OrderStatus.PENDING -> {
        resourceProvider.getString(R.string.tw_order_status_placed)
      }
      OrderStatus.CONFIRMED -> {
        if (createdAt != null) {
          resourceProvider.getString(R.string.reservation_status_confirmed)
        } else {
          resourceProvider.getString(R.string.reservation_status_confirming)
        }
      }
      OrderStatus.READY -> {
        when (orderMethod) {
          OrderMethod.PICKUP -> resourceProvider.getString(R.string.reservation_status_ready)
          OrderMethod.DELIVERY -> {
            if (createdAt != null) {
              resourceProvider.getString(R.string.reservation_status_confirmed)
            } else {
              resourceProvider.getString(R.string.reservation_status_confirming)
            }
          }
        }
      }
      OrderStatus.OUT_FOR_DELIVERY -> {
        if (createdAt != null) {
          resourceProvider.getString(R.string.reservation_status_out_for_delivery)
        } else {
          resourceProvider.getString(R.string.reservation_status_preparing)
        }
      }
      OrderStatus.ARRIVED_AT_CUSTOMER -> {
        if (createdAt != null) {
          resourceProvider.getString(R.string.reservation_status_driver_arrived)
        } else {
          resourceProvider.getString(R.string.reservation_status_driver_en_route)
        }
      }
      OrderStatus.PICKED_UP -> {
        when (orderMethod) {
          OrderMethod.PICKUP -> resourceProvider.getString(R.string.reservation_status_picked_up)
          OrderMethod.DELIVERY -> resourceProvider.getString(R.string.reservation_status_delivered)
        }
      }
      OrderStatus.CANCELED,
      OrderStatus.EXPIRED -> resourceProvider.getString(R.string.reservation_status_canceled)
      else -> ""
    }
  }

  /**
   * A completed step that is not terminal is greyed out, so only the current step and a reached
   * final step use the main text colour.
   */
  val textColor get() = if (inProgress || (status.isTerminal && completed)) {
    Botanic.Color.textColor
  } else {
    Botanic.Color.grey
  }

  /**
   * Only cancelled or expired steps get a subtitle. The dispensary phone is appended only when it
   * is not blank, and the sentence always ends with a period.
   */
  val subtitle: String get() {
    if (cancelled) {
      var text = resourceProvider.getString(R.string.reservation_status_canceled_subtitle, dispensary.name)

      if (dispensary.phone.orEmpty().isNotBlank()) {
        text += " at ${dispensary.phone}"
      }

      text += "."

      return text
    }

    return ""
  }

  val time: String get() = createdAt?.toTimeString() ?: ""

  /**
   * Example: the previous step has a time and this step has none, with status READY, so this step
   * is in progress. Without a previous step, a step is never in progress.
   */
  val inProgress get() = !completed && previous?.createdAt != null && !status.isTerminal

  val completed get() = createdAt != null

  private val cancelled get() = status == OrderStatus.CANCELED || status == OrderStatus.EXPIRED

  /**
   * The order of these checks decides the icon. Cancelled wins over completed, and a step that is
   * not yet reached and not in progress gets no icon (null).
   */
  val iconResId get() = when {
    cancelled -> R.drawable.ic_close_circle_outline
    completed -> R.drawable.ic_check_circle_outline_2
    inProgress -> {
      when (orderMethod) {
        OrderMethod.PICKUP -> R.drawable.ic_dispensary_24dp
        OrderMethod.DELIVERY -> R.drawable.ic_delivery
      }
    }
    else -> null
  }

  val foregroundColor get() = when {
    cancelled -> Color.White
    inProgress -> Color.White
    else -> Botanic.Color.charcoal
  }

  val backgroundColor get() = when {
    cancelled -> Botanic.Color.error
    completed -> Botanic.Color.lightGrey
    inProgress -> Botanic.Color.green
    else -> Color.White
  }

  /**
   * The border appears only on steps that are neither completed nor in progress, which includes a
   * cancelled step with no time.
   */
  val borderColor get() = when {
    completed || inProgress -> null
    else -> Botanic.Color.lightGrey
  }

  val auraColor get() = when {
    cancelled -> Botanic.Color.error.copy(alpha = 0.2f)
    inProgress -> Botanic.Color.green20
    else -> null
  }
}
