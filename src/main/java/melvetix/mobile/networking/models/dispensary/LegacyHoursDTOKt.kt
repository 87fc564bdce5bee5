/*
 * Turns legacy hours into a DaySchedule for a given date, keeping only each timestamp's UTC clock
 * time and rolling an early close onto the next day.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import melvetix.mobile.core.datetime.NativeTimeZones
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule

internal fun LegacyHoursDTO.toDaySchedule(date: LocalDate): DaySchedule {
  // If either timestamp is missing, the result is built from the given date alone, with no times.
  val open = open?.toLocalDateTime(NativeTimeZones.utc) ?: return DaySchedule(date, date)
  val close = close?.toLocalDateTime(NativeTimeZones.utc) ?: return DaySchedule(date, date)
  val openDateTime = date.atTime(open.hour, open.minute, open.second, open.nanosecond)
  var closeDateTime =
    date.atTime(close.hour, close.minute, close.second, close.nanosecond)

  // A closing time before the opening time means closing after midnight.
  if (closeDateTime < openDateTime) {
    // For example, open 22:00 and close 02:00 give a close of 02:00 on the following day.
    closeDateTime = date
      .plus(DatePeriod(days = 1))
      .atTime(close.hour, close.minute, close.second, close.nanosecond)
  }

  // Times are set only when isOpen is true; null or false leaves both times null while the dates
  // stay.
  return DaySchedule(
    openDate = openDateTime.date,
    openTime = if (isOpen == true) openDateTime.time else null,
    closeDate = closeDateTime.date,
    closeTime = if (isOpen == true) closeDateTime.time else null,
  )
}
