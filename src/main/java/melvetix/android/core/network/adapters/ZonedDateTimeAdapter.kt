/*
 * Lets Moshi write a ZonedDateTime as an ISO offset string. It reads one by trying the standard,
 * local and .NET parsers in that order and keeping the first result that does not throw.
 */
package melvetix.android.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import melvetix.android.core.model.zonedDateTimeEpoch
import melvetix.mobile.logging.Logger
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {
    private val logger = Logger.withContext("ZonedDateTimeAdapter")
    private val parsers: List<ZonedDateTimeParser> = listOf(StandardZonedDateTimeParser, LocalZonedDateTimeParser, DotNetZonedDateTimeParser)

    @ToJson
    fun toJson(time: ZonedDateTime): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time)
    }

    @FromJson
    fun fromJson(formattedDateTime: String): ZonedDateTime {
        return parsers.firstNotNullOfOrNull { parser ->
            try {
                parser.parse(formattedDateTime)
            } catch (ex: Throwable) {
                // Each parser signals failure by throwing, so mapping the exception to null lets
                // firstNotNullOfOrNull move on to the next parser.
                ex.printStackTrace()
                null
            }
        } ?: run {
            // None of the parsers understood the value, so the epoch time is returned
            // instead of failing the whole response.
            logger.error("Unable to find a parser to parse the following date time: $formattedDateTime.")
            // The fallback keeps an unreadable value from failing the whole response, at the cost
            // of a silent epoch value in the model.
            zonedDateTimeEpoch
        }
    }
}
