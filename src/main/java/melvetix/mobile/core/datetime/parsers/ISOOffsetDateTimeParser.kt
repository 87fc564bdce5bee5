/*
 * Parses ISO date-times that carry a numeric offset, keeps that offset as the zone, and returns
 * null instead of throwing when the text has another format.
 */
package melvetix.mobile.core.datetime.parsers

import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

// Tries to parse 2024-03-20T18:00:00-07:00
class ISOOffsetDateTimeParser : NativeDateTimeParser {
    override fun parse(string: String): ZonedDateTime? {
        val accessor = try {
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(string)
        } catch (e: DateTimeParseException) {
            null
        }

        return try {
            // A null accessor from a failed parse passes through as null.
            accessor?.let { ZonedDateTime.from(accessor) }
        } catch (e: DateTimeException) {
            null
        }
    }
}
