/*
 * Parses space-separated date-time text that ends in a zone name, and returns null when the
 * formatter rejects the input.
 */
package melvetix.mobile.networking.datetime

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Parses timestamps following the yyyy-MM-dd HH:mm:ss z format.
 */
class TimestampWithSpacesParser : NativeDateTimeParser {
  override fun parse(input: String): ZonedDateTime? {
    var dateTime: ZonedDateTime? = null

    try {
      val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss z")
      dateTime = ZonedDateTime.from(dateTimeFormatter.parse(input))
    } catch (e: DateTimeParseException) {
      // Eat exception.
    }

    // Stays null unless parsing succeeded.
    return dateTime
  }
}
