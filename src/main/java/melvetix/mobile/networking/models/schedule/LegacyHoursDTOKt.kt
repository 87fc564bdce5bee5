/*
 * Turns one day's legacy hours into a DaySchedule placed on the given date. Open and close are
 * read as UTC wall-clock times and set onto startDate. A close time earlier than the open time is
 * moved to the next day. If either time is missing, the result spans only startDate with no times.
 */
package melvetix.mobile.networking.models.schedule

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import melvetix.mobile.core.datetime.NativeTimeZones
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule

/**
 * @param startDate Date associated with these hours.
 */
fun LegacyHoursDTO.toDaySchedule(startDate: LocalDate): DaySchedule {
  // This start-and-end-on-startDate schedule is returned when either time is null or converts to
  // null.
  DaySchedule(startDate, startDate).run {
    val nativeOpen = this@toDaySchedule.open
    val nativeClose = this@toDaySchedule.close
    if (nativeOpen != null && nativeClose != null) {
      // Only the time-of-day fields of each UTC value are used. Their own dates are ignored.
      val utc = NativeTimeZones.utc
      val open = nativeOpen.toLocalDateTime(utc)
      val close = nativeClose.toLocalDateTime(utc)
      if (open != null && close != null) {
        val openDateTime = startDate.atTime(
          hour = open.hour,
          minute = open.minute,
          second = open.second,
          nanosecond = open.nanosecond,
        )
        var closeDateTime = startDate.atTime(
          hour = close.hour,
          minute = close.minute,
          second = close.second,
          nanosecond = close.nanosecond,
        )
        // If it closes "before" its opening time, then it's closing "after" midnight.
        if (closeDateTime < openDateTime) {
          // For example, open 22:00 and close 02:00 give a close at 02:00 on the day after
          // startDate.
          closeDateTime = startDate
            .plus(DatePeriod(days = 1))
            .atTime(
              hour = close.hour,
              minute = close.minute,
              second = close.second,
              nanosecond = close.nanosecond,
            )
        }
        // Times are only kept when the place is marked as open.
        return DaySchedule(
          openDateTime.date,
          if (this@toDaySchedule.isOpen == true) openDateTime.time else null,
          closeDateTime.date,
          if (this@toDaySchedule.isOpen == true) closeDateTime.time else null,
        )
      }
    }

    return this
  }
}
