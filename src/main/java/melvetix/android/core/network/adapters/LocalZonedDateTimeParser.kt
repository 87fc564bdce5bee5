/*
 * Parses a date-time with no zone or offset, first as yyyy-MM-dd HH:mm:ss and then as ISO local
 * date-time with a T, placing it in the device's default zone.
 */
package melvetix.android.core.network.adapters

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object LocalZonedDateTimeParser : ZonedDateTimeParser {
    private val wordpressFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val formatters = listOf(
        wordpressFormatter,
        DateTimeFormatter.ISO_LOCAL_DATE_TIME,
    )

    override fun parse(formattedDateTime: String): ZonedDateTime {
        // With a null preferred offset, ofLocal takes the earlier offset in a clock overlap and
        // shifts the time forward across a gap.
        return formatters.parseFirstNotNullOf { formatter ->
            ZonedDateTime.ofLocal(LocalDateTime.parse(formattedDateTime, formatter), ZoneId.systemDefault(), null)
        }
    }
}
