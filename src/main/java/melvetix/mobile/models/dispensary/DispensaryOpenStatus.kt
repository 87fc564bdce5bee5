/*
 * Serializable open status holding the weekday and time of the next status change, which
 * nextStatusChangeDateTime turns into a concrete date-time relative to a given moment.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.datetime.nextOrSameWeekday
import melvetix.mobile.core.datetime.with

@Serializable
data class DispensaryOpenStatus(
    val isOpen: Boolean,
    val statusChangeAt: DispensaryStatusChangeAt,
    val isOpen24Hours: Boolean
) {
    /**
     * The date gets statusChangeAt's time and zone, not those of time.
     */
    fun nextStatusChangeDateTime(time: ZonedDateTime): ZonedDateTime? {
        // The weekday is picked from time's date before time and zone are swapped in, so that date
        // is chosen in time's own zone.
        return time.nextOrSameWeekday(statusChangeAt.day).with(
            time = statusChangeAt.time,
            zone = statusChangeAt.timeZone
        )
    }
}
