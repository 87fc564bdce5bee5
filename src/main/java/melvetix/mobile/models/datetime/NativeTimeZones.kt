/*
 * Exposes the kotlinx UTC zone, looked up by id on every access.
 */
package melvetix.mobile.models.datetime

import kotlinx.datetime.TimeZone

object NativeTimeZones {
  val utc: TimeZone
    get() = TimeZone.of("UTC")
}
