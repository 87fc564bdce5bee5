/*
 * Nullable time-zone serializer, so an unknown zone id decodes to null.
 */
package melvetix.mobile.core.serialization

import kotlinx.datetime.TimeZone

internal class NullableNativeTimeZoneSerializer : NullableSerializer<TimeZone>(NativeTimeZoneSerializer())
