package melvetix.mobile.core.datetime

import kotlinx.datetime.TimeZone

actual object NativeTimeZones {
    /**
     * Looked up by id on every read.
     */
    actual val utc: NativeTimeZone
        get() = TimeZone.of("UTC")
}
