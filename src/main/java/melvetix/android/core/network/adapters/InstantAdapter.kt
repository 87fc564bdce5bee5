package melvetix.android.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import melvetix.mobile.logging.Logger
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * An adapter for converting [Instant]s to and from their ISO 8601 string format.
 */
class InstantAdapter {
    private val logger = Logger.withContext("InstantAdapter")

    @ToJson
    fun toJson(instant: Instant): String {
        // Always writes UTC with a trailing Z, e.g. 2020-01-02T03:04:05Z.
        return DateTimeFormatter.ISO_INSTANT.format(instant)
    }

    @FromJson
    fun fromJson(formattedDateTime: String): Instant? {
        // Throwable is caught, so any failure, not just a parse error, becomes null.
        return try {
            Instant.parse(formattedDateTime)
        } catch (ex: Throwable) {
            // An unparseable value is logged and mapped to null instead of failing the whole response.
            logger.error("Unable to find a parser to parse the following date time: $formattedDateTime.", ex)
            null
        }
    }
}
