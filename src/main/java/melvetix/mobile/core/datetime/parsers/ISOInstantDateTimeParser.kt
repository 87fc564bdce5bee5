/*
 * Parses ISO instants ending in Z into a date-time in the UTC zone, and returns null instead of
 * throwing on malformed input.
 */
package melvetix.mobile.core.datetime.parsers

import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

// Tries to parse 2024-01-30T09:57:26.367211Z
class ISOInstantDateTimeParser : NativeDateTimeParser {
    override fun parse(string: String): ZonedDateTime? {
        val accessor = try {
            DateTimeFormatter.ISO_INSTANT.parse(string)
        } catch (e: DateTimeParseException) {
            null
        }

        // The conversion to Instant is guarded separately, since it throws DateTimeException
        // rather than DateTimeParseException.
        return try {
            accessor?.let { Instant.from(it).atZone(ZoneId.of("UTC")) }
        } catch (e: DateTimeException) {
            null
        }
    }
}
