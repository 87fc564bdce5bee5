package melvetix.mobile.networking.datetime

import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Parser for ISO 8601 instants.  Instants are date-time values that are tied to
 * UTC zone.
 */
class ISOInstantDateTimeParser : NativeDateTimeParser {
  override fun parse(input: String): ZonedDateTime? {
    val temporalAccessor = try {
      // Malformed input yields null rather than throwing, as NativeDateTimeParser requires.
      DateTimeFormatter.ISO_INSTANT.parse(input)
    } catch (e: DateTimeParseException) {
      null
    }

    return temporalAccessor?.run {
      try {
        // The zone is always UTC, so 2020-08-07T13:00:00Z becomes 13:00 UTC.
        Instant.from(this).atZone(ZoneId.of("UTC"))
      } catch (e: DateTimeException) {
        null
      }
    }
  }
}
