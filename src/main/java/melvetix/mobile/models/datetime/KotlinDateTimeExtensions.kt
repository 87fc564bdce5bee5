/*
 * Turns a kotlinx LocalDateTime into a java.time ZonedDateTime by resolving it to an instant in
 * the given zone and reading it back there.
 */
package melvetix.mobile.models.datetime

import java.time.ZonedDateTime
import kotlin.time.toJavaInstant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaZoneId

fun LocalDateTime.toNativeDateTime(timeZone: TimeZone): ZonedDateTime {
  return ZonedDateTime.ofInstant(toInstant(timeZone).toJavaInstant(), timeZone.toJavaZoneId())
}
