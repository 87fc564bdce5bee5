/*
 * Parses a string by trying the instant parser and then the offset parser, and returns the first
 * non-null result or null.
 */
package melvetix.mobile.core.datetime.parsers

import java.time.ZonedDateTime

class ISODateTimeParser : NativeDateTimeParser {
    private val parsers = listOf(
        ISOInstantDateTimeParser(),
        ISOOffsetDateTimeParser()
    )

    override fun parse(string: String): ZonedDateTime? {
        for (parser in parsers) {
            val parsed = parser.parse(string)
            if (parsed != null) return parsed
        }
        return null
    }
}
