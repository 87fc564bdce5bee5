package melvetix.mobile.core.datetime

import java.time.ZonedDateTime
import kotlin.time.toJavaInstant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaZoneId

actual typealias NativeDateTime = ZonedDateTime
actual typealias NativeTimeZone = TimeZone

/**
 * Resolves the wall-clock time in zone to an instant and keeps that zone.
 */
actual fun LocalDateTime.toNativeDateTime(zone: NativeTimeZone): NativeDateTime =
    toInstant(zone).toJavaInstant().atZone(zone.toJavaZoneId())

actual fun TimeZone.toNativeTimeZone(): NativeTimeZone = this
