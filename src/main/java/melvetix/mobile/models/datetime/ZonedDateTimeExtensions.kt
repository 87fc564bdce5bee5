/*
 * Bridges java.time ZonedDateTime values to kotlinx date types, moves them through calendar days
 * and weekdays, and formats a time of day as a short lowercase string.
 */
package melvetix.mobile.models.datetime

import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.time.toKotlinInstant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toLocalDateTime

fun ZonedDateTime.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
  return this.toInstant().toKotlinInstant().toLocalDateTime(timeZone)
}

/**
 * Keeps the time of day; if the date already falls on weekday it is returned unchanged, otherwise
 * the next such date is used.
 */
internal fun ZonedDateTime.nextOrSameWeekday(weekday: DayOfWeek): ZonedDateTime {
  return this.with(TemporalAdjusters.nextOrSame(weekday))
}

/**
 * Day arithmetic works on the local date, so the wall-clock time stays the same and the offset may
 * change across a zone shift.
 */
internal fun ZonedDateTime.addingDays(days: Long): ZonedDateTime {
  return this.plus(days, ChronoUnit.DAYS)
}

val ZonedDateTime.kotlinDayOfWeek: DayOfWeek
  get() = this.dayOfWeek

fun ZonedDateTime.toSmartTimeString(zone: TimeZone?): String {
  // A null zone keeps the value's own zone; otherwise the same instant is shown in the given zone.
  val normalizedDateTime =
    zone?.let {
      withZoneSameInstant(it.toJavaZoneId())
    } ?: this

  // Minutes appear only when non-zero: 3:05 PM becomes "3:05pm" and 3:00 PM becomes "3pm" after
  // lowercasing.
  val timePattern =
    if (normalizedDateTime.minute != 0) DateTimeFormatter.ofPattern("h:mma", Locale.US)
    else DateTimeFormatter.ofPattern("ha", Locale.US)

  return timePattern.format(normalizedDateTime).lowercase()
}
