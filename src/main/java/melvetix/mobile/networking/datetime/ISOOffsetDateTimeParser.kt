/*
 * Parses ISO date-times that carry an offset, keeping that offset as the result's zone, and turns
 * every rejection into null.
 */
package melvetix.mobile.networking.datetime

import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Parser for ISO8601-formatted timestamps with offset, such as 2020-08-07T13:00:00Z.
 */
class ISOOffsetDateTimeParser : NativeDateTimeParser {
  override fun parse(input: String): ZonedDateTime? {
    // A parse error yields null so that a chaining caller can try its next parser.
    val temporalAccessor = try {
      DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(input)
    } catch (e: DateTimeParseException) {
      null
    }

    return temporalAccessor?.run {
      // A conversion failure after a successful parse also yields null instead of throwing.
      try {
        ZonedDateTime.from(this)
      } catch (e: DateTimeException) {
        null
      }
    }
  }
}
