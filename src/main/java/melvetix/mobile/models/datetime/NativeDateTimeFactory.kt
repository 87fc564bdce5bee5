/*
 * Supplies the current time, preferring nowOverride whenever it is non-null.
 */
package melvetix.mobile.models.datetime

import java.time.ZonedDateTime

object NativeDateTimeFactory {
  private var nowOverride: ZonedDateTime? = null

  fun now(): ZonedDateTime {
    return nowOverride ?: ZonedDateTime.now()
  }
}
