/*
 * Supplies the current time, or nowOverride instead whenever it is set.
 */
package melvetix.mobile.core.datetime

import java.time.ZonedDateTime

object NativeDateTimeFactory {
    fun now(): NativeDateTime {
        return nowOverride ?: ZonedDateTime.now()
    }

    var nowOverride: ZonedDateTime? = null
}
