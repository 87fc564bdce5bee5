/*
 * Parses date-times that carry their own offset or zone: first the ISO offset form, then
 * yyyy-MM-dd HH:mm:ss followed by a zone name; if both fail, NoSuchElementException is thrown.
 */
package melvetix.android.core.network.adapters

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object StandardZonedDateTimeParser : ZonedDateTimeParser {
    private val dateTimeZoneWithSpacesFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss z")
    private val formatters = listOf(
        DateTimeFormatter.ISO_OFFSET_DATE_TIME,
        dateTimeZoneWithSpacesFormatter,
    )

    override fun parse(formattedDateTime: String): ZonedDateTime {
        return formatters.parseFirstNotNullOf { formatter ->
            ZonedDateTime.parse(formattedDateTime, formatter)
        }
    }
}
