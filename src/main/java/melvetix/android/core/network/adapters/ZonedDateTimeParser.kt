package melvetix.android.core.network.adapters

import java.time.ZonedDateTime

internal interface ZonedDateTimeParser {
    /**
     * Throws, never returns null, when s is not in this parser's format.
     */
    fun parse(s: String): ZonedDateTime
}
