package melvetix.mobile.core.datetime

import java.time.ZonedDateTime

actual object NativeDateTimeFactory {
    actual fun now(): NativeDateTime {
        return nowOverride ?: ZonedDateTime.now()
    }

    /**
     * When set, now() returns this fixed value instead of reading the clock.
     */
    var nowOverride: ZonedDateTime? = null
}
