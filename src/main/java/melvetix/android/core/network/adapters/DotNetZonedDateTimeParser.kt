/*
 * Turns a string like /Date(1500000000000)/ or /Date(-5000+0100)/ into a ZonedDateTime in the
 * device's default zone, built from the millisecond count alone; any other input throws a
 * RuntimeException.
 */
package melvetix.android.core.network.adapters

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

internal object DotNetZonedDateTimeParser : ZonedDateTimeParser {
    /**
     * Group 1 is the signed millisecond count, and group 2, the optional offset, is matched but
     * never read.
     */
    private val dotNetDateRegex = Regex("^/Date\\((-?\\d+)([+-]\\d+)?\\)/$")

    override fun parse(formattedDateTime: String): ZonedDateTime {
        dotNetDateRegex.matchEntire(formattedDateTime)?.let { match ->
            val timestamp = match.groupValues[1]

            if (timestamp.isNotEmpty()) {
                val milliseconds = timestamp.toLong()
                val instant = Instant.ofEpochMilli(milliseconds)

                return instant.atZone(ZoneId.systemDefault())
            }
        }

        throw RuntimeException("Unable to parse the given date time string ($formattedDateTime) as a dot net date time.")
    }
}
