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
     * Null whenever nextOrSameWeekday returns null; otherwise the date gets statusChangeAt's time
     * and zone, not those of time.
     */
    fun nextStatusChangeDateTime(time: ZonedDateTime): ZonedDateTime? {
        return nextOrSameWeekday(time, statusChangeAt.day)?.with(
            time = statusChangeAt.time,
            timeZone = statusChangeAt.timeZone
        )
    }
}
