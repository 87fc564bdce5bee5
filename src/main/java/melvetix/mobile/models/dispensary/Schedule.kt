/*
 * Holds weekly opening hours as one optional DaySchedule per weekday, plus the zone they are
 * written in. Each query first converts the given ZonedDateTime into a local date-time in
 * timeZone. It then either reads that weekday's entry through getHoursFor, or scans days in
 * openDate order and converts the matching time back to a ZonedDateTime.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

import kotlinx.serialization.Serializable

import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.core.datetime.toNativeDateTime
import melvetix.mobile.core.serialization.NativeTimeZoneSerializer

@Serializable
data class Schedule(
    val sunday: DaySchedule?,
    val monday: DaySchedule?,
    val tuesday: DaySchedule?,
    val wednesday: DaySchedule?,
    val thursday: DaySchedule?,
    val friday: DaySchedule?,
    val saturday: DaySchedule?,
    @Serializable(with = NativeTimeZoneSerializer::class)
    val timeZone: TimeZone,
) {

    /**
     * Computed once at construction: absent weekdays are dropped and the rest are ordered by
     * openDate, so the getNext scans return the earliest match.
     */
    val days: List<DaySchedule> = listOfNotNull(
        sunday,
        monday,
        tuesday,
        wednesday,
        thursday,
        friday,
        saturday,
    ).sortedBy { it.openDate }

    fun isOpen(time: ZonedDateTime): Boolean = time
        .toLocalDateTime(timeZone)
        .let { localDateTime -> getHoursFor(localDateTime.date)?.contains(localDateTime) ?: false }

    fun isOpen24h(time: ZonedDateTime): Boolean = time
        .toLocalDateTime(timeZone)
        .let { localDateTime -> getHoursFor(localDateTime.date)?.isOpen24Hours ?: false }

    fun getNextOpensAt(time: ZonedDateTime): ZonedDateTime? = time
        .toLocalDateTime(timeZone)
        .let { localDateTime ->
            days.firstOrNull { day ->
                val openDateTime = day.opensAt
                // The comparison is strict, so an opening at exactly the given time is skipped,
                // and days with no opensAt never match.
                openDateTime != null && openDateTime.isGreaterThan(localDateTime)
            }
        }
        ?.opensAt
        ?.toNativeDateTime(timeZone)

    fun getNextClosesAt(time: ZonedDateTime): ZonedDateTime? = time
        .toLocalDateTime(timeZone)
        .let { localDateTime ->
            days.firstOrNull { day ->
                val closeDateTime = day.closesAt
                closeDateTime != null && closeDateTime.isGreaterThan(localDateTime)
            }
        }
        ?.closesAt
        ?.toNativeDateTime(timeZone)

    /**
     * A null result means no hours are set for that weekday, which isOpen and isOpen24h treat as
     * closed.
     */
    fun getHoursFor(date: LocalDate): DaySchedule? = when (date.dayOfWeek) {
        DayOfWeek.MONDAY -> monday
        DayOfWeek.TUESDAY -> tuesday
        DayOfWeek.WEDNESDAY -> wednesday
        DayOfWeek.THURSDAY -> thursday
        DayOfWeek.FRIDAY -> friday
        DayOfWeek.SATURDAY -> saturday
        DayOfWeek.SUNDAY -> sunday
        else -> null
    }
}
