/*
 * Serializable value holding three ZonedDateTime values, date, start and end, plus a separate
 * kotlinx-datetime TimeZone, with each field encoded through its own named serializer.
 */
package melvetix.mobile.models.ordering

import java.time.ZonedDateTime
import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NativeDateTimeSerializer
import melvetix.mobile.core.serialization.NativeTimeZoneSerializer

/**
 * The TimeZone is stored apart from the zones inside the three ZonedDateTime values, and nothing
 * here checks that they agree or that start comes before end.
 */
@Serializable
data class ScheduledOrderDateTimeWindow(
    @Serializable(with = NativeDateTimeSerializer::class) val date: ZonedDateTime,

    @Serializable(with = NativeDateTimeSerializer::class) val start: ZonedDateTime,

    @Serializable(with = NativeDateTimeSerializer::class) val end: ZonedDateTime,

    @Serializable(with = NativeTimeZoneSerializer::class) val timeZone: TimeZone,
)
