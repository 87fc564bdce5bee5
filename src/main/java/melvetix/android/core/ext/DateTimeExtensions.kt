package melvetix.android.core.ext

import android.text.format.DateUtils
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import melvetix.android.core.datetime.DateTimeFactory

/**
 * The "a" field gives AM/PM, which is lowercased with Locale.US so the result is always "9:05am"
 * rather than a locale-specific casing.
 */
private val TIME_FORMATTER = DateTimeFormatter.ofPattern("h:mma", Locale.US)
private val HOUR_FORMATTER = DateTimeFormatter.ofPattern("ha", Locale.US)

// Displays hour if no minutes are available, otherwise it defaults to normal time format
fun LocalDateTime.toSmartTimeString(): String =
    when (minute) {
        // A time on the hour drops the minutes, so 9:00 gives "9am" and 9:05 gives "9:05am".
        0 -> HOUR_FORMATTER.format(this).lowercase(Locale.US)
        else -> TIME_FORMATTER.format(this).lowercase(Locale.US)
    }

fun ZonedDateTime.toSmartTimeString(): String = toLocalDateTime().toSmartTimeString()

fun ZonedDateTime.toTimeString(): String = TIME_FORMATTER.format(this).lowercase(Locale.US)

fun ZonedDateTime?.orNow(): ZonedDateTime = this ?: ZonedDateTime.now()

// Both ends count as inside, so a deal starting or ending right now is still between them.
fun ZonedDateTime.isBetween(earlier: ZonedDateTime, later: ZonedDateTime): Boolean =
    !isBefore(earlier) && !isAfter(later)

// Convert epoch second timestamp to milliseconds by multiplying by 1000
fun ZonedDateTime.toEpochMillisecond(): Long = toEpochSecond() * 1000

/*
Replaces any date information with the inputted date. For example, before:
   time: 12/21/2021 9:00 AM, date: 01/01/2022 results in: 01/01/2022 9:00 AM
 */
fun ZonedDateTime.withDate(date: LocalDate): ZonedDateTime {
    // The year is set first so that the day of year is resolved against the target year. For
    // example, day 60 is Feb 29 in a leap year but Mar 1 otherwise.
    return withYear(date.year)
        .withMonth(date.monthValue)
        .withDayOfYear(date.dayOfYear)
}

private val MONTH_DAY_YEAR_FORMATTER = DateTimeFormatter.ofPattern("MMM d, yyyy")

/* Sets ZonedDateTime to either the current datetime or next inputted day of week depending
* on if the current datetime matches the given day of week.
* For example, if the ZonedDateTime is Thursday at 12PM, and the nextOrSame
* day of week is Thursday, the result is the SAME Thursday. But if the current
* time is Monday at 12PM and the same day of week is Thursday, the result is the
* NEXT Thursday (4 days from today)
*/
fun ZonedDateTime.nextOrSame(week: DayOfWeek): ZonedDateTime {
    return this.with(TemporalAdjusters.nextOrSame(week))
}

/*
    Relative time span: Produces a formatted time span like: 7 minutes ago, 6 days ago, etc.
    * Timespans of 30 days or more will return the simple # of years or months since.
 */
fun ZonedDateTime.toRelativeTimeSpan(now: ZonedDateTime = DateTimeFactory.now): String {
    // A time later than now gives a negative duration, which matches no range and falls through to
    // "just now". The checks run from the largest unit down and each toX() truncates, so 90
    // seconds counts as 1 minute.
    val duration = Duration.between(this, now)
    // Larger periods like years, months, etc can just be calculated simply here
    return if (duration.toDays() >= 30) {
        // Uses calendar dates rather than the elapsed duration, so 400 days back reads as "1 year
        // ago".
        val period = Period.between(this.toLocalDate(), now.toLocalDate())
        period.toRelativeTimeSpan()
    } else if (duration.toDays() in 7L..29L) {
        DateUtils.getRelativeTimeSpanString(
            this.toEpochMillisecond(),
            now.toEpochMillisecond(),
            DateUtils.WEEK_IN_MILLIS
        ).toString()
    } else if (duration.toDays() in 1L..6L) {
        DateUtils.getRelativeTimeSpanString(
            this.toEpochMillisecond(),
            now.toEpochMillisecond(),
            DateUtils.DAY_IN_MILLIS
        ).toString()
    } else if (duration.toHours() in 1L..23L) {
        DateUtils.getRelativeTimeSpanString(
            this.toEpochMillisecond(),
            now.toEpochMillisecond(),
            DateUtils.HOUR_IN_MILLIS
        ).toString()
    } else if (duration.toMinutes() in 1L..59L) {
        DateUtils.getRelativeTimeSpanString(
            this.toEpochMillisecond(),
            now.toEpochMillisecond(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
            // We want to use min instead of minute to help with display space
            .replace("minute", "min")
    } else {
        "just now"
    }
}

/**
 * Keeps this value's zone and date and only zeroes the wall-clock time fields.
 */
fun ZonedDateTime.atStartOfDay(): ZonedDateTime =
    withHour(0)
        .withMinute(0)
        .withSecond(0)
        .withNano(0)

private fun Period.toRelativeTimeSpan(): String {
    return if (years == 1) {
        "$years year ago"
    } else if (years > 1) {
        "$years years ago"
    } else if (months <= 1) {
        "1 month ago"
    } else if (months < 12) {
        "$months months ago"
    } else {
        ""
    }
}

fun ZonedDateTime.format(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDateTime.format(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun LocalDate.format(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

// Creates a ZonedDateTime with the local date and epoch milliseconds for midnight
fun LocalDate.toEpochMillisecond(zone: ZoneId = ZoneId.systemDefault()): Long {
    // The sub-second part is dropped by the seconds-based conversion, so 12:00:00.750 gives the
    // same value as 12:00:00.
    return ZonedDateTime.of(this, LocalTime.MIDNIGHT, zone).toEpochMillisecond()
}

fun LocalTime.format(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

fun Temporal.toMonthDayYearString(): String {
    return MONTH_DAY_YEAR_FORMATTER.format(this)
}

/**
 * The short name is taken at the current instant, so zones with daylight saving report the
 * abbreviation in effect today.
 */
fun ZoneId.getShortZoneID(): String = DateTimeFactory.now.withZoneSameInstant(this).format("zzz")

fun String.toZoneId(): ZoneId? =
    try {
        // Malformed IDs and unknown regions both throw here and are turned into null.
        ZoneId.of(this)
    } catch (e: Exception) {
        null
    }

fun Int.getYears(): Period = Period.of(this, 0, 0)

// Absolute number of whole days between the two temporals, regardless of order
fun Temporal.daysBetween(other: Temporal): Long {
    // ChronoUnit counts whole days and truncates, so 23:00 Monday to 01:00 Wednesday gives 1. abs
    // makes the argument order irrelevant.
    return abs(ChronoUnit.DAYS.between(this, other).toDuration(DurationUnit.DAYS).inWholeDays)
}

fun String.parseLocalTime(): LocalTime? {
    // Blank input and any text that does not parse as ISO time, such as "09:30" or "09:30:15",
    // both give null.
    return if (isBlank()) null else runCatching { LocalTime.parse(this) }.getOrNull()
}
