/*
 * Maps raw reservation status strings to constants. UNKNOWN is an ordinary constant that only the
 * exact string "unknown" selects.
 */
package melvetix.android.core.model.pickup

enum class ReservationStatus(val value: String) {
    PENDING("pending"),
    CONFIRMED("confirmed"),
    READY("ready"),
    OUT_FOR_DELIVERY("out_for_delivery"),
    ARRIVED_AT_CUSTOMER("arrived_at_customer"),
    PICKED_UP("picked_up"),
    CANCELED("canceled"),
    EXPIRED("expired"),
    UNKNOWN("unknown");

    companion object {
        fun parse(rawValue: String): ReservationStatus? {
            // The match is exact and case-sensitive, so "Ready" returns null rather than READY.
            return values().firstOrNull { it.value == rawValue }
        }
    }
}
