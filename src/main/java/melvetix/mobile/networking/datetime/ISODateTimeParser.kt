/*
 * Tries the instant parser and then the offset parser, returning the first non-null result, or
 * null when neither accepts the input.
 */
package melvetix.mobile.networking.datetime

import java.time.ZonedDateTime

class ISODateTimeParser : NativeDateTimeParser {
  private val parsers: List<NativeDateTimeParser>

  init {
    parsers = listOf(
      ISOInstantDateTimeParser(),
      ISOOffsetDateTimeParser(),
    )
  }

  override fun parse(input: String): ZonedDateTime? {
    parsers.forEach { parser ->
      val date = parser.parse(input)
      if (date != null) {
        return date
      }
    }

    return null
  }
}
