@file:JvmName("DispensaryScheduleDTOKt")

package melvetix.mobile.networking.models.schedule

import java.time.ZonedDateTime

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

import melvetix.mobile.core.datetime.nextOrSameWeekday
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule

/**
 *  Converts a [DispensaryScheduleDTO] to [DaySchedule].
 *
 *  @receiver [DispensaryScheduleDTO]
 *
 *  @param date reference date the schedule is resolved against.
 *  @param timeZone current Local Time Zone.
 *
 *  @return [DaySchedule] containing open and close date times for a given day of the week.
 * */
internal fun DispensaryScheduleDTO.toDaySchedule(
    date: ZonedDateTime,
    timeZone: TimeZone,
): DaySchedule {
    val openHour = this.open?.time.orEmpty().parseLocalTime()
    val closeHour = this.close?.time.orEmpty().parseLocalTime()
    // valueOf throws for a name that is not a DayOfWeek constant, so an unknown close day is not
    // defaulted.
    val closeDay = this.close?.day?.uppercase()?.uppercase()?.let { value -> DayOfWeek.valueOf(value) }

    val todayDateTime = date.toLocalDateTime(timeZone)

    val default = DaySchedule(todayDateTime.date, todayDateTime.date)

    // A missing or unparsable time or close day gives a schedule on the reference date.
    return if (openHour == null || closeHour == null || closeDay == null) {
        default
    } else {
        // Close date is the close weekday on or after the reference date. Open date stays the
        // reference date.
        val nextOrSameOpenDay: ZonedDateTime = date.nextOrSameWeekday(dayOfWeek = closeDay) ?: return default
        val closeDate = nextOrSameOpenDay.toLocalDateTime(timeZone).date

        DaySchedule(
            openDate = todayDateTime.date,
            openTime = openHour,
            closeDate = closeDate,
            closeTime = closeHour,
        )
    }
}

private fun String.parseLocalTime(): LocalTime? {
    val input = this

    if (input.isBlank()) return null

    // Any parse failure maps to null, so a malformed time falls back to the default.
    return try {
        LocalTime.parse(input)
    } catch (e: Throwable) {
        null
    }
}
