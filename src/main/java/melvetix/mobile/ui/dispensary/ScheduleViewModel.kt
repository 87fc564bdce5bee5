/*
 * Builds open or closed status text for a dispensary schedule at a given instant. getOpenStatus
 * first checks whether the schedule is open all day, then whether it is open now. It then fetches
 * the next closing or opening time and formats it through getSuffix, which compares calendar dates
 * in the schedule's time zone.
 */
package melvetix.mobile.ui.dispensary

import java.time.ZonedDateTime

import kotlinx.datetime.daysUntil

import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.core.datetime.toSmartTimeString
import melvetix.mobile.models.dispensary.Schedule

class ScheduleViewModel(
    val schedule: Schedule,
) {
    fun getSuffix(
        time: ZonedDateTime,
        target: ZonedDateTime,
    ): String {
        val formattedTime = target.toSmartTimeString(schedule.timeZone)
        val sourceDate = time.toLocalDateTime(schedule.timeZone).date
        val targetDate = target.toLocalDateTime(schedule.timeZone).date

        // daysUntil counts calendar days in the schedule's zone, so 23:00 today to 01:00 tomorrow
        // gives 1 ("tomorrow at"). Other non-zero counts show the weekday, with the enum name
        // recased, e.g. MONDAY becomes Monday.
        return when (sourceDate.daysUntil(targetDate)) {
            0 -> formattedTime
            1 -> "tomorrow at $formattedTime"
            else -> {
                val dayOfWeek =
                    targetDate
                        .dayOfWeek.name
                        .lowercase()
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

                "$dayOfWeek at $formattedTime"
            }
        }
    }

    fun getOpenStatus(time: ZonedDateTime) =
        if (schedule.isOpen24h(time)) {
            "Open 24 hours"
        } else {
            val (status, suffix) =
                if (schedule.isOpen(time)) {
                    "Open" to getNextClosesAtSuffix(time)
                } else {
                    "Closed" to getNextOpensAtSuffix(time)
                }

            // A blank suffix means the schedule returned no next opening or closing time, so only
            // "Open" or "Closed" is shown.
            if (suffix.isBlank()) {
                status
            } else {
                "$status until $suffix"
            }
        }

    fun getNextOpensAtSuffix(time: ZonedDateTime) =
        schedule
            .getNextOpensAt(time)
            ?.let { getSuffix(time, it) }
            .orEmpty()

    fun getNextClosesAtSuffix(time: ZonedDateTime) =
        schedule
            .getNextClosesAt(time)
            ?.let { getSuffix(time, it) }
            .orEmpty()
}
