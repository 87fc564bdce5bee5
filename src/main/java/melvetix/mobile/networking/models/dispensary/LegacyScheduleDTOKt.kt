/*
 * Turns a weekday-keyed legacy schedule into a Schedule tied to real calendar dates for the seven
 * days starting at a given moment. Each date gets its weekday in the target zone, and the DTO
 * entry for that weekday becomes a DaySchedule for that date. The weekday getters then pick the
 * results back out by weekday to fill the Schedule.
 */
package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone
import melvetix.mobile.core.datetime.addingDays
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.dispensary.Schedule

/**
 * Days whose DTO entry is null get no DaySchedule, so the matching Schedule field stays null.
 * Weekdays are judged in zone, not in the zone carried by time.
 */
fun LegacyScheduleDTO.toSchedule(
    time: ZonedDateTime,
    zone: TimeZone
): Schedule {
    // Offsets 0 through 6 span one week from time, so each weekday comes up once; for example, a
    // Wednesday start gives Wednesday through Tuesday. Any offset for which addingDays returns
    // null is dropped.
    val datesToFetchSchedulesFrom = (0L..6L)
        .mapNotNull { time.addingDays(it) }

    val schedules = datesToFetchSchedulesFrom.mapNotNull {
        val date = it.toLocalDateTime(zone)

        when (date.dayOfWeek) {
            DayOfWeek.SUNDAY -> {
                sunday?.toDaySchedule(date.date)
            }
            DayOfWeek.MONDAY -> {
                monday?.toDaySchedule(date.date)
            }
            DayOfWeek.TUESDAY -> {
                tuesday?.toDaySchedule(date.date)
            }
            DayOfWeek.WEDNESDAY -> {
                wednesday?.toDaySchedule(date.date)
            }
            DayOfWeek.THURSDAY -> {
                thursday?.toDaySchedule(date.date)
            }
            DayOfWeek.FRIDAY -> {
                friday?.toDaySchedule(date.date)
            }
            DayOfWeek.SATURDAY -> {
                saturday?.toDaySchedule(date.date)
            }
            else -> {
                null
            }
        }
    }

    return Schedule(
        sunday = schedules.getSunday(),
        monday = schedules.getMonday(),
        tuesday = schedules.getTuesday(),
        wednesday = schedules.getWednesday(),
        thursday = schedules.getThursday(),
        friday = schedules.getFriday(),
        saturday = schedules.getSaturday(),
        timeZone = zone
    )
}

/**
 * Returns the first entry whose openDate falls on a Sunday, or null if there is none. The getters
 * below do the same for their own weekdays.
 */
fun List<DaySchedule>.getSunday(): DaySchedule? {
    return find { it.openDate.dayOfWeek == DayOfWeek.SUNDAY }
}

fun List<DaySchedule>.getMonday(): DaySchedule? {
    return find { it.openDate.dayOfWeek == DayOfWeek.MONDAY }
}

fun List<DaySchedule>.getTuesday(): DaySchedule? {
    return find { it.openDate.dayOfWeek == DayOfWeek.TUESDAY }
}

fun List<DaySchedule>.getWednesday(): DaySchedule? {
    return find { it.openDate.dayOfWeek == DayOfWeek.WEDNESDAY }
}

fun List<DaySchedule>.getThursday(): DaySchedule? {
    return find { it.openDate.dayOfWeek == DayOfWeek.THURSDAY }
}

fun List<DaySchedule>.getFriday(): DaySchedule? {
    return find { it.openDate.dayOfWeek == DayOfWeek.FRIDAY }
}

fun List<DaySchedule>.getSaturday(): DaySchedule? {
    return find { it.openDate.dayOfWeek == DayOfWeek.SATURDAY }
}
