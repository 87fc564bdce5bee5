/*
 * Aliases ZonedDateTime and kotlinx TimeZone as the native types, and converts kotlinx values into
 * them.
 */
package melvetix.mobile.core.datetime

import java.time.ZonedDateTime
import kotlin.time.toJavaInstant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaZoneId

typealias NativeDateTime = ZonedDateTime
typealias NativeTimeZone = TimeZone

/**
 * Resolves the wall-clock time to an instant in zone, then views that instant in the same zone.
 */
fun LocalDateTime.toNativeDateTime(zone: NativeTimeZone): NativeDateTime =
    toInstant(zone).toJavaInstant().atZone(zone.toJavaZoneId())

fun TimeZone.toNativeTimeZone(): NativeTimeZone = this
