/*
 * Serializable record of one dispensary status change: its type, taking effect on a day of the
 * week at a local time in the given time zone.
 */
package melvetix.mobile.models.dispensary

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NativeTimeZoneSerializer

@Serializable
data class DispensaryStatusChangeAt(
    val type: DispensaryStatusChangeType,
    val day: DayOfWeek,
    val time: LocalTime,
    @Serializable(NativeTimeZoneSerializer::class) val timeZone: TimeZone
)
