/*
 * String helpers that convert a TimeZone to its id and back.
 */
package melvetix.mobile.core.serialization

import kotlinx.datetime.TimeZone

internal fun String.parseNativeTimeZone(): TimeZone = TimeZone.of(this)

internal fun TimeZone.serializeNativeTimeZone(): String = id
