/*
 * Extensions on ZonedDateTime for kotlinx conversion, weekday and time shifts, day and minute
 * gaps, and text formatting. Formatters that take an optional zone keep the value's own zone when
 * that zone is null.
 */
package melvetix.mobile.core.datetime

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.math.abs
import kotlin.time.toKotlinInstant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaDayOfWeek
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinDayOfWeek
import kotlinx.datetime.toLocalDateTime

fun NativeDateTime.toLocalDateTime(zone: TimeZone): LocalDateTime =
    toInstant().toKotlinInstant().toLocalDateTime(zone)

/**
 * Leaves the value unchanged if it already falls on weekday.
 */
fun NativeDateTime.nextOrSameWeekday(weekday: DayOfWeek): NativeDateTime =
    with(TemporalAdjusters.nextOrSame(weekday.toJavaDayOfWeek()))

fun NativeDateTime.addingDays(days: Long): NativeDateTime =
    plus(days, ChronoUnit.DAYS)

/**
 * Converts to zone first, so the hour, minute, second and nanosecond are set on that zone's wall
 * clock, and the date is the one seen in zone.
 */
fun NativeDateTime.with(time: LocalTime, zone: NativeTimeZone): NativeDateTime =
    withZoneSameInstant(zone.toJavaZoneId())
        .withHour(time.hour)
        .withMinute(time.minute)
        .withSecond(time.second)
        .withNano(time.nanosecond)

val NativeDateTime.kotlinDayOfWeek: DayOfWeek
    get() = dayOfWeek.toKotlinDayOfWeek()

/**
 * Counts whole days regardless of order, and partial days are truncated: two values 47 hours apart
 * give 1.
 */
fun NativeDateTime.daysBetween(other: NativeDateTime): Long =
    abs(ChronoUnit.DAYS.between(this, other))

fun NativeDateTime.minutesBetween(other: NativeDateTime): Long =
    abs(ChronoUnit.MINUTES.between(this, other))

fun NativeDateTime.toSmartTimeString(timeZone: NativeTimeZone?): String {
    val dateTime = timeZone?.let { withZoneSameInstant(it.toJavaZoneId()) } ?: this
    // Times on the hour leave out the minutes. The result is lowercased because the US locale
    // writes AM and PM in capitals.
    val formatter = if (dateTime.minute == 0)
        DateTimeFormatter.ofPattern("ha", Locale.US) // ex: 9am
    else
        DateTimeFormatter.ofPattern("h:mma", Locale.US) // ex: 9:30am

    val native = formatter.format(dateTime)
    return native.lowercase(Locale.ROOT)
}

fun NativeDateTime.formatAsMonthDayYear(timeZone: NativeTimeZone? = null): String =
    DateTimeFormatter.ofPattern("MMM d, yyyy")
        .format(timeZone?.let { withZoneSameInstant(it.toJavaZoneId()) } ?: this)

/**
 * Always renders in UTC with a literal Z and no fractional seconds, so 09:57:26.367 becomes
 * 09:57:26Z.
 */
fun NativeDateTime.toISO8601String(): String {
    val utc = withZoneSameInstant(ZoneId.of("UTC"))
    return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(utc)
}
