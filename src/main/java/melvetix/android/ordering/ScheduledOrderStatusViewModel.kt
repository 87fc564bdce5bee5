/*
 * Turns a scheduled order window into a short date label and a start-end time label for display.
 */
package melvetix.android.ordering

import kotlinx.datetime.toJavaZoneId

import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.daysBetween
import melvetix.android.core.ext.format
import melvetix.mobile.models.ordering.ScheduledOrderDateTimeWindow

class ScheduledOrderStatusViewModel(
  private val dateTimeWindow: ScheduledOrderDateTimeWindow
) {

  fun getDate(): String {
    val date = dateTimeWindow.date.toLocalDate()
    // Today is taken in the window's own time zone, so the day comparison uses the order's
    // calendar and not the device's.
    val today = DateTimeFactory.now
      .withZoneSameInstant(dateTimeWindow.timeZone.toJavaZoneId())
      .toLocalDate()

    // A count of 0 gives "Today, …" and 1 gives "Tomorrow, …". Any other count falls back to the
    // weekday form.
    return when (today.daysBetween(date)) {
      0L -> "Today, ${
      date.format("MMM d")
      }"
      1L -> "Tomorrow, ${
      date.format("MMM d")
      }"
      else -> date.format("EEE, MMM d")
    }
  }

  fun getTime(): String {
    val start = dateTimeWindow.start
    val end = dateTimeWindow.end

    return "${
    start.format("h:mma")
    }-${
    end.format("h:mma")
    }"
  }
}
