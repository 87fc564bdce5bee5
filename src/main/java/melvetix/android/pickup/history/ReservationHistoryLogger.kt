/*
 * Sends analytics events for the order history screen through the injected logging framework. Open
 * and view-dispensary events carry the screen name. Reservation taps are routed by status to one
 * of two event names, built as a dispensary event and tagged with the reservation id.
 */
package melvetix.android.pickup.history

import javax.inject.Inject
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.pickup.common.PickupSharedExtras
import melvetix.mobile.models.ordering.Reservation
import melvetix.mobile.models.ordering.isTerminal

private const val SCREEN = "order_history"
private const val ACTIVE_PICKUP_TAP = "yourpickups_tap_activepickup"
private const val PAST_PICKUP_TAP = "yourpickups_tap_pastpickup"

class ReservationHistoryLogger @Inject constructor(
    private val loggingFramework: LoggingFramework
) {
    fun logOpen() {
        loggingFramework.logEvent(LogEvent.open(SCREEN))
    }

    private fun logActivePickupTap(reservation: Reservation) {
        logPickupTap(reservation, ACTIVE_PICKUP_TAP)
    }

    private fun logPastPickupTap(reservation: Reservation) {
        logPickupTap(reservation, PAST_PICKUP_TAP)
    }

    /**
     * The event built from the reservation's dispensary gets the reservation id added before it is
     * sent.
     */
    private fun logPickupTap(reservation: Reservation, eventName: String) {
        loggingFramework.logEvent(
            PickupSharedExtras.dispensaryEvent(reservation.dispensary, eventName)
                .put("reservation_id", reservation.id)
        )
    }

    /**
     * A reservation counts as past only when its status is non-null and terminal; a null or
     * non-terminal status is logged as an active pickup tap.
     */
    fun logReservationTap(reservation: Reservation) {
        when {
            reservation.status?.isTerminal == true -> {
                logPastPickupTap(reservation)
            }
            else -> {
                logActivePickupTap(reservation)
            }
        }
    }

    fun logViewDispensaryTap(reservation: Reservation) {
        // The slug is only reported when the reservation has a dispensary
        val params = mutableMapOf<String, String?>()
        reservation.dispensary?.let { params["dispensary_slug"] = it.slug }
        // When the dispensary is null, the event is sent with an empty params map.
        loggingFramework.logEvent(LogEvent.tap(SCREEN, "view_dispensary", params))
    }
}
