/*
 * Turns an API open and close pair into a DaySchedule. The open date is always today, and the
 * close date is the next or same occurrence of the closing weekday. Both dates are taken in the
 * given time zone.
 */
package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import melvetix.mobile.core.datetime.nextOrSameWeekday
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule

fun DispensaryScheduleDTO.toDaySchedule(
    now: ZonedDateTime,
    tz: TimeZone
): DaySchedule {
    // A missing time becomes an empty string, which parseLocalTime turns into null.
    val openTime = open?.time.orEmpty().parseLocalTime()
    val closeTime = close?.time.orEmpty().parseLocalTime()
    // The day name is upper-cased before DayOfWeek.valueOf, so "friday" maps to FRIDAY, and a name
    // that is not a weekday makes valueOf throw.
    val closeDow = close?.day
        ?.uppercase()
        ?.uppercase()
        ?.let(DayOfWeek::valueOf)

    val todayDate = now.toLocalDateTime(tz).date

    val defaultDaysSchedule =
        DaySchedule(
            openDate = todayDate,
            closeDate = todayDate
        )

    // If any piece is missing or unparsable, both dates fall back to today and no times are set.
    if (openTime == null || closeTime == null || closeDow == null) return defaultDaysSchedule

    val closeNextOrToday = now.nextOrSameWeekday(closeDow) ?: return defaultDaysSchedule

    val closeNextOrTodayDate = closeNextOrToday.toLocalDateTime(tz).date

    return DaySchedule(
        openDate = todayDate,
        openTime = openTime,
        closeDate = closeNextOrTodayDate,
        closeTime = closeTime
    )
}

/** Parses an ISO time such as "10:00"; returns null when blank or invalid. */
fun String.parseLocalTime(): LocalTime? {
    if (this.isBlank()) return null
    return runCatching { LocalTime.parse(this) }.getOrNull()
}
