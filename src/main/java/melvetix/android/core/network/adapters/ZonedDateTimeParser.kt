package melvetix.android.core.network.adapters

import java.time.ZonedDateTime

internal interface ZonedDateTimeParser {
    /**
     * Throws, never returns null, when formattedDateTime is not in this parser's format.
     */
    fun parse(formattedDateTime: String): ZonedDateTime
}
