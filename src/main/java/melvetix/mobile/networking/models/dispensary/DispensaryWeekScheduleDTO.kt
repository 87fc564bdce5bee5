/*
 * Turns a decoded weekly dispensary schedule into a Schedule model for one service: pickup,
 * delivery or store. Each wrapper passes toSchedule a selector that picks that service's entry
 * from a day. toSchedule builds the coming days in the store's zone and finds each weekday among
 * them with the getX helpers. It then converts that day's entry, or builds a closed day when the
 * entry is absent. The zone travels with the result.
 */
package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaZoneId
import kotlinx.serialization.Serializable
import melvetix.mobile.core.datetime.addingDays
import melvetix.mobile.core.datetime.kotlinDayOfWeek
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.dispensary.Schedule

/**
 * Every weekday is optional and defaults to null, so a weekday key missing from the payload
 * decodes as null, which toSchedule turns into a closed day.
 */
@Serializable
data class DispensaryWeekScheduleDTO(
    val sunday: DispensaryDayScheduleDTO? = null,
    val monday: DispensaryDayScheduleDTO? = null,
    val tuesday: DispensaryDayScheduleDTO? = null,
    val wednesday: DispensaryDayScheduleDTO? = null,
    val thursday: DispensaryDayScheduleDTO? = null,
    val friday: DispensaryDayScheduleDTO? = null,
    val saturday: DispensaryDayScheduleDTO? = null,
)

/**
 * Picks each day's pickup entry; the delivery and store variants below differ only in the
 * selector.
 */
fun DispensaryWeekScheduleDTO.toPickupSchedule(
    time: ZonedDateTime,
    zone: TimeZone,
): Schedule = toSchedule(time, zone) { it.pickup }

fun DispensaryWeekScheduleDTO.toDeliverySchedule(
    time: ZonedDateTime,
    zone: TimeZone,
): Schedule = toSchedule(time, zone) { it.delivery }

fun DispensaryWeekScheduleDTO.toStoreSchedule(
    time: ZonedDateTime,
    zone: TimeZone,
): Schedule = toSchedule(time, zone) { it.store }

/**
 * The weekday is read from the local date in zone, not from time's own zone. For example, Monday
 * 02:00 UTC in a zone eight hours behind is Sunday 18:00 local, so the days run Sunday through
 * Saturday. Any day for which addingDays yields null is dropped by mapNotNull.
 */
fun DispensaryWeekScheduleDTO.toSchedule(
    time: ZonedDateTime,
    zone: TimeZone,
    accessor: (DispensaryDayScheduleDTO) -> DispensaryScheduleDTO?,
): Schedule {
    // The seven days from the given time, taken in the store's zone so each has that zone's date
    val days = (0L until 7L).mapNotNull { time.withZoneSameInstant(zone.toJavaZoneId()).addingDays(it) }

    // A day that is found but has no DTO, or whose selector yields null, becomes a closed day. A
    // day not found among days leaves the field null instead.
    val sunday = getSunday(days)?.let { day ->
        this.sunday
            ?.let(accessor)
            ?.toDaySchedule(day, zone)
            ?: closedDaySchedule(day, zone)
    }
    val monday = getMonday(days)?.let { day ->
        this.monday
            ?.let(accessor)
            ?.toDaySchedule(day, zone)
            ?: closedDaySchedule(day, zone)
    }
    val tuesday = getTuesday(days)?.let { day ->
        this.tuesday
            ?.let(accessor)
            ?.toDaySchedule(day, zone)
            ?: closedDaySchedule(day, zone)
    }
    val wednesday = getWednesday(days)?.let { day ->
        this.wednesday
            ?.let(accessor)
            ?.toDaySchedule(day, zone)
            ?: closedDaySchedule(day, zone)
    }
    val thursday = getThursday(days)?.let { day ->
        this.thursday
            ?.let(accessor)
            ?.toDaySchedule(day, zone)
            ?: closedDaySchedule(day, zone)
    }
    val friday = getFriday(days)?.let { day ->
        this.friday
            ?.let(accessor)
            ?.toDaySchedule(day, zone)
            ?: closedDaySchedule(day, zone)
    }
    val saturday = getSaturday(days)?.let { day ->
        this.saturday
            ?.let(accessor)
            ?.toDaySchedule(day, zone)
            ?: closedDaySchedule(day, zone)
    }

    // The zone is stored so that readers interpret each day's dates in the store's zone.
    return Schedule(
        sunday = sunday,
        monday = monday,
        tuesday = tuesday,
        wednesday = wednesday,
        thursday = thursday,
        friday = friday,
        saturday = saturday,
        timeZone = zone,
    )
}

// A day without opening hours
fun closedDaySchedule(
    day: ZonedDateTime,
    timeZone: TimeZone,
) = DaySchedule(
    openDate = day.toLocalDateTime(timeZone).date,
    closeDate = day.toLocalDateTime(timeZone).date,
)

/**
 * find returns the first day with this weekday, or null when none is in the list.
 */
fun getSunday(days: List<ZonedDateTime>) = days.find { it.kotlinDayOfWeek == DayOfWeek.SUNDAY }
fun getMonday(days: List<ZonedDateTime>) = days.find { it.kotlinDayOfWeek == DayOfWeek.MONDAY }
fun getTuesday(days: List<ZonedDateTime>) = days.find { it.kotlinDayOfWeek == DayOfWeek.TUESDAY }
fun getWednesday(days: List<ZonedDateTime>) = days.find { it.kotlinDayOfWeek == DayOfWeek.WEDNESDAY }
fun getThursday(days: List<ZonedDateTime>) = days.find { it.kotlinDayOfWeek == DayOfWeek.THURSDAY }
fun getFriday(days: List<ZonedDateTime>) = days.find { it.kotlinDayOfWeek == DayOfWeek.FRIDAY }
fun getSaturday(days: List<ZonedDateTime>) = days.find { it.kotlinDayOfWeek == DayOfWeek.SATURDAY }
