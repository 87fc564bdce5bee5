/*
 * Exposes the UTC zone and builds a new TimeZone on each access.
 */
package melvetix.mobile.core.datetime

import kotlinx.datetime.TimeZone

object NativeTimeZones {
    val utc: NativeTimeZone
        get() = TimeZone.of("UTC")
}
