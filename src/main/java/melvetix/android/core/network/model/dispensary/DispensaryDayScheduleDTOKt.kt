/*
 * Turns the weekly DTO into a Schedule for one service, anchored to concrete dates in the given
 * zone. The three wrappers only choose which entry of each day to read. toSchedule builds the next
 * seven dates from DateTimeFactory.now, matches each weekday to one of them, and converts that
 * day's entry with toDaySchedule. A weekday with no entry, or with open and close data that can't
 * be used, becomes closedDaySchedule for that date.
 */
package melvetix.android.core.network.model.dispensary

import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.parseLocalTime
import melvetix.android.core.model.closedDaySchedule
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.dispensary.Schedule

fun DispensaryDaySchedulesDTO.toPickupSchedule(zoneId: ZoneId): Schedule =
    toSchedule(zoneId) { it.pickup }

fun DispensaryDaySchedulesDTO.toDeliverySchedule(zoneId: ZoneId): Schedule =
    toSchedule(zoneId) { it.delivery }

fun DispensaryDaySchedulesDTO.toStoreSchedule(zoneId: ZoneId): Schedule =
    toSchedule(zoneId) { it.store }

// Maps each weekday onto its date within the next seven days; days without a schedule are closed
fun DispensaryDaySchedulesDTO.toSchedule(
    zoneId: ZoneId,
    getSchedule: (DispensaryDayScheduleDTO) -> DispensaryScheduleDTO?,
): Schedule {
    // The shift to the given zone comes first, so weekday and date follow local time there rather
    // than the device's zone.
    val now = DateTimeFactory.now.withZoneSameInstant(zoneId)
    // Seven consecutive days hold each weekday once, so each lookup below finds a date; on a
    // Wednesday, Sunday resolves to four days ahead.
    val nextSevenDays = (0L until 7L).map { now.plusDays(it) }

    // The weekday's entry is passed through getSchedule; a null day, a null service entry or
    // unusable times all fall back to a closed day on that date.
    val sunday = nextSevenDays.getSunday()?.let { sunday?.let(getSchedule)?.toDaySchedule(it)
        ?: closedDaySchedule(it) }
    val monday = nextSevenDays.getMonday()?.let { monday?.let(getSchedule)?.toDaySchedule(it)
        ?: closedDaySchedule(it) }
    val tuesday = nextSevenDays.getTuesday()?.let { tuesday?.let(getSchedule)?.toDaySchedule(it)
        ?: closedDaySchedule(it) }
    val wednesday = nextSevenDays.getWednesday()?.let { wednesday?.let(getSchedule)?.toDaySchedule(it)
        ?: closedDaySchedule(it) }
    val thursday = nextSevenDays.getThursday()?.let { thursday?.let(getSchedule)?.toDaySchedule(it)
        ?: closedDaySchedule(it) }
    val friday = nextSevenDays.getFriday()?.let { friday?.let(getSchedule)?.toDaySchedule(it)
        ?: closedDaySchedule(it) }
    val saturday = nextSevenDays.getSaturday()?.let { saturday?.let(getSchedule)?.toDaySchedule(it)
        ?: closedDaySchedule(it) }

    // The zone travels with the Schedule so its local dates and times stay tied to the zone they
    // were computed in.
    return Schedule(
        sunday = sunday,
        monday = monday,
        tuesday = tuesday,
        wednesday = wednesday,
        thursday = thursday,
        friday = friday,
        saturday = saturday,
        timeZone = zoneId.toKotlinTimeZone(),
    )
}

/**
 * The open date is the given day; the close date is the first day on or after it that falls on the
 * close weekday.
 */
private fun DispensaryScheduleDTO.toDaySchedule(day: ZonedDateTime): DaySchedule {
    // Any null result from parsing the open or close time leads to the closed branch below.
    val openTime = (open?.time ?: "").parseLocalTime()
    val closedTime = (close?.time ?: "").parseLocalTime()
    // The day name is uppercased to match DayOfWeek constants, so "saturday" becomes SATURDAY; a
    // name matching no constant makes valueOf throw IllegalArgumentException.
    val closedDay = close?.day?.uppercase()?.let { DayOfWeek.valueOf(it) }

    return if (openTime != null && closedTime != null && closedDay != null) {
        // For a Friday with close day SATURDAY the closing date is the next day; with close day
        // FRIDAY it is the same date.
        DaySchedule(
            day.toLocalDate().toKotlinLocalDate(),
            openTime.toKotlinLocalTime(),
            // Closing may fall on a later weekday, e.g. past midnight
            day.with(TemporalAdjusters.nextOrSame(closedDay)).toLocalDate().toKotlinLocalDate(),
            closedTime.toKotlinLocalTime(),
        )
    } else {
        closedDaySchedule(day)
    }
}

/**
 * Each returns the first date in the list on that weekday, or null when none matches.
 */
private fun List<ZonedDateTime>.getSunday(): ZonedDateTime? = find { it.dayOfWeek == DayOfWeek.SUNDAY }
private fun List<ZonedDateTime>.getMonday(): ZonedDateTime? = find { it.dayOfWeek == DayOfWeek.MONDAY }
private fun List<ZonedDateTime>.getTuesday(): ZonedDateTime? = find { it.dayOfWeek == DayOfWeek.TUESDAY }
private fun List<ZonedDateTime>.getWednesday(): ZonedDateTime? = find { it.dayOfWeek == DayOfWeek.WEDNESDAY }
private fun List<ZonedDateTime>.getThursday(): ZonedDateTime? = find { it.dayOfWeek == DayOfWeek.THURSDAY }
private fun List<ZonedDateTime>.getFriday(): ZonedDateTime? = find { it.dayOfWeek == DayOfWeek.FRIDAY }
private fun List<ZonedDateTime>.getSaturday(): ZonedDateTime? = find { it.dayOfWeek == DayOfWeek.SATURDAY }
