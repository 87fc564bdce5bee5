/*
 * Builds a Schedule from a dispensary's weekly hours DTO, tying each weekday to its actual date
 * within the seven days starting today. toSchedule lays out those dates, matches each one to a
 * weekday through the private list getters at the bottom, and converts that day's hours as chosen
 * by a selector. toPickupSchedule, toDeliverySchedule and toStoreSchedule differ only in which
 * hours the selector reads. A day with no usable hours becomes a closed day dated on that weekday.
 */
package melvetix.mobile.networking.models.schedule

import java.time.ZonedDateTime

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone

import melvetix.mobile.core.datetime.addingDays
import melvetix.mobile.core.datetime.kotlinDayOfWeek
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.dispensary.Schedule

/**
 * hoursSelector picks which kind of hours to read from a day's entry, and a null from it means
 * closed. Example: if today is a Wednesday, weekdays runs from Wednesday to the next Tuesday, so
 * the Sunday date is today plus four days.
 */
fun DispensaryWeekScheduleDTO.toSchedule(
    today: ZonedDateTime,
    timeZone: TimeZone,
    hoursSelector: (DispensaryDayScheduleDTO) -> DispensaryScheduleDTO?,
): Schedule {
    // The seven days starting today, so each weekday appears exactly once
    val weekdays = (0L until 7L).mapNotNull { i ->
        today.addingDays(i)
    }

    // The closed-day fallback is used whenever the chain yields null, such as when the DTO has no
    // Sunday entry or the selector returns null. The whole value is null only when weekdays holds
    // no Sunday date.
    val sunday = weekdays.sunday?.let { sunday ->
        val daySchedule = this.sunday?.let(hoursSelector)?.toDaySchedule(
            date = sunday,
            timeZone = timeZone
        ) ?: run {
            sunday.closedDaySchedule(nativeTimeZone = timeZone)
        }

        daySchedule
    }

    // The remaining six days repeat the Sunday pattern, each with its own date and DTO field.
    val monday = weekdays.monday?.let { monday ->
        val daySchedule = this.monday?.let(hoursSelector)?.toDaySchedule(
            date = monday,
            timeZone = timeZone
        ) ?: run {
            monday.closedDaySchedule(nativeTimeZone = timeZone)
        }

        daySchedule
    }

    val tuesday = weekdays.tuesday?.let { tuesday ->
        val daySchedule = this.tuesday?.let(hoursSelector)?.toDaySchedule(
            date = tuesday,
            timeZone = timeZone
        ) ?: run {
            tuesday.closedDaySchedule(nativeTimeZone = timeZone)
        }

        daySchedule
    }

    val wednesday = weekdays.wednesday?.let { wednesday ->
        val daySchedule = this.wednesday?.let(hoursSelector)?.toDaySchedule(
            date = wednesday,
            timeZone = timeZone
        ) ?: run {
            wednesday.closedDaySchedule(nativeTimeZone = timeZone)
        }

        daySchedule
    }

    val thursday = weekdays.thursday?.let { thursday ->
        val daySchedule = this.thursday?.let(hoursSelector)?.toDaySchedule(
            date = thursday,
            timeZone = timeZone
        ) ?: run {
            thursday.closedDaySchedule(nativeTimeZone = timeZone)
        }

        daySchedule
    }

    val friday = weekdays.friday?.let { friday ->
        val daySchedule = this.friday?.let(hoursSelector)?.toDaySchedule(
            date = friday,
            timeZone = timeZone
        ) ?: run {
            friday.closedDaySchedule(nativeTimeZone = timeZone)
        }

        daySchedule
    }

    val saturday = weekdays.saturday?.let { saturday ->
        val daySchedule = this.saturday?.let(hoursSelector)?.toDaySchedule(
            date = saturday,
            timeZone = timeZone
        ) ?: run {
            saturday.closedDaySchedule(nativeTimeZone = timeZone)
        }

        daySchedule
    }

    // Days are passed by name, so their position in weekdays, which shifts with today, does not
    // change which field they fill.
    return Schedule(
        sunday = sunday,
        monday = monday,
        tuesday = tuesday,
        wednesday = wednesday,
        thursday = thursday,
        friday = friday,
        saturday = saturday,
        timeZone = timeZone
    )
}

// A closed day opens and closes on the same date
private fun ZonedDateTime.closedDaySchedule(
    nativeTimeZone: TimeZone,
): DaySchedule =
    DaySchedule(
        openDate = toLocalDateTime(nativeTimeZone).date,
     closeDate =    toLocalDateTime(nativeTimeZone).date
    )

/**
 * Reads pickup hours; missing hours become closed days as in toSchedule.
 */
fun DispensaryWeekScheduleDTO.toPickupSchedule(
    today: ZonedDateTime,
    nativeTimeZone: TimeZone
): Schedule =
    toSchedule(
        today = today,
        timeZone = nativeTimeZone,
        hoursSelector = { it.pickup }
    )

/**
 * Same as toPickupSchedule, but reads each day's delivery hours.
 */
fun DispensaryWeekScheduleDTO.toDeliverySchedule(
    today: ZonedDateTime,
    nativeTimeZone: TimeZone,
): Schedule =
    toSchedule(
        today = today,
        timeZone = nativeTimeZone,
        hoursSelector = { it.delivery }
    )

/**
 * Same as toPickupSchedule, but reads each day's store hours.
 */
fun DispensaryWeekScheduleDTO.toStoreSchedule(
    today: ZonedDateTime,
    nativeTimeZone: TimeZone,
): Schedule =
    toSchedule(
        today = today,
        timeZone = nativeTimeZone,
        hoursSelector = { it.store }
    )

/**
 * Each getter returns the first date in the list that falls on its weekday, or null if none does;
 * when all seven consecutive dates are present, exactly one matches.
 */
private val List<ZonedDateTime>.sunday: ZonedDateTime?
    get() = firstOrNull { it.kotlinDayOfWeek == DayOfWeek.SUNDAY }
private val List<ZonedDateTime>.monday: ZonedDateTime?
    get() = firstOrNull { it.kotlinDayOfWeek == DayOfWeek.MONDAY }
private val List<ZonedDateTime>.tuesday: ZonedDateTime?
    get() = firstOrNull { it.kotlinDayOfWeek == DayOfWeek.TUESDAY }
private val List<ZonedDateTime>.wednesday: ZonedDateTime?
    get() = firstOrNull { it.kotlinDayOfWeek == DayOfWeek.WEDNESDAY }
private val List<ZonedDateTime>.thursday: ZonedDateTime?
    get() = firstOrNull { it.kotlinDayOfWeek == DayOfWeek.THURSDAY }
private val List<ZonedDateTime>.friday: ZonedDateTime?
    get() = firstOrNull { it.kotlinDayOfWeek == DayOfWeek.FRIDAY }
private val List<ZonedDateTime>.saturday: ZonedDateTime?
    get() = firstOrNull { it.kotlinDayOfWeek == DayOfWeek.SATURDAY }
