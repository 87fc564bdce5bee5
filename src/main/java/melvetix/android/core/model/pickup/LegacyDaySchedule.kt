/*
 * Holds one day's pickup open and close times, and checks whether that window contains the current
 * moment.
 */
package melvetix.android.core.model.pickup

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import melvetix.android.core.datetime.DateTimeFactory

@Deprecated("")
data class LegacyDaySchedule(
  val close: ZonedDateTime = ZonedDateTime.now(),
  val isOpen: Boolean = false,
  val open: ZonedDateTime = ZonedDateTime.now()
) {
  fun isOpenNow(): Boolean {
    val now = DateTimeFactory.now
    // Both bounds are strict, so at exactly the open or close instant this is false, and isOpen
    // false overrides the times.
    return isOpen && open.isBefore(now) && close.isAfter(now)
  }

  companion object {
    val NONE = LegacyDaySchedule()
    /**
     * Open and close both fall at midnight of time's day in its zone, leaving an empty window.
     */
    fun closed(time: ZonedDateTime) = LegacyDaySchedule(
      open = time.truncatedTo(ChronoUnit.DAYS),
      close = time.truncatedTo(ChronoUnit.DAYS),
      isOpen = false
    )
  }
}
