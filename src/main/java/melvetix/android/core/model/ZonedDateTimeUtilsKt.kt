/*
 * Supplies the Unix epoch in the system default zone, fixed once at class load, as a fallback for
 * null date-times.
 */
package melvetix.android.core.model

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

private val epochValue = Instant.EPOCH.atZone(ZoneId.systemDefault())

fun ZonedDateTime?.orEpoch(): ZonedDateTime {
    return this ?: epochValue
}

val zonedDateTimeEpoch: ZonedDateTime
    get() {
        return epochValue
    }
