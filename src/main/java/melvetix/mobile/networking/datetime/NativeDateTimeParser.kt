package melvetix.mobile.networking.datetime

import java.time.ZonedDateTime

/**
 * Parser for ZonedDateTime.  Parsing class must return null if the input does
 * not match the expected format, as it's the client's responsibility to attempt
 * parsing with other formatters in this case.
 */
interface NativeDateTimeParser {
  /**
   * Return null rather than throw on unrecognized input, so callers can try the next parser.
   */
  fun parse(input: String): ZonedDateTime?
}
