/*
 * Single-method contract that turns text into a date-time, or null when it can't be parsed.
 */
package melvetix.mobile.core.datetime.parsers

import java.time.ZonedDateTime

fun interface NativeDateTimeParser {
    fun parse(string: String): ZonedDateTime?
}
