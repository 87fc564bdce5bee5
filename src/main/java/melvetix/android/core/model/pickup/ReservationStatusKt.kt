/*
 * Treats PICKED_UP, CANCELED and EXPIRED as terminal, and every other status, UNKNOWN included, as
 * not terminal.
 */
@file:JvmName("ReservationStatusKt")

package melvetix.android.core.model.pickup

fun ReservationStatus.isTerminal(): Boolean {
    return when (this) {
        ReservationStatus.PICKED_UP, ReservationStatus.CANCELED, ReservationStatus.EXPIRED -> true
        else -> false
    }
}
