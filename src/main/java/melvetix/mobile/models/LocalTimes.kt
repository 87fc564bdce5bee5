/*
 * Shares a fixed LocalTime of 00:00 for reuse as midnight.
 */
package melvetix.mobile.models

import kotlinx.datetime.LocalTime

object LocalTimes {
    val midnight: LocalTime = LocalTime(hour = 0, minute = 0)
}
