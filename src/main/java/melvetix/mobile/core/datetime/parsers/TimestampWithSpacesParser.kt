/*
 * Parses space-separated timestamps ending in a zone name, and returns null for text that doesn't
 * match.
 */
package melvetix.mobile.core.datetime.parsers

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

// Tries to parse 2024-01-30 09:57:26 UTC
class TimestampWithSpacesParser : NativeDateTimeParser {
    override fun parse(string: String): ZonedDateTime? {
        return try {
            // The pattern ends in z, so the zone is taken from the zone name in the text.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss z")
            ZonedDateTime.from(formatter.parse(string))
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
