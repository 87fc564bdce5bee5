/*
 * Nullable date-time serializer whose unparseable strings decode to null.
 */
package melvetix.mobile.core.serialization

import java.time.ZonedDateTime

public class NullableNativeDateTimeSerializer : NullableSerializer<ZonedDateTime>(NativeDateTimeSerializer())
