/*
 * Converts LocalDateTime values to and from JSON strings for Moshi, treating local times as the
 * device's default zone. Writing shifts the time to UTC before formatting with format. Reading
 * parses with the same format and shifts back to the default zone, or, on failure, accepts a
 * dotNetDateRegex match whose first group is epoch milliseconds.
 */
package melvetix.android.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException

class LocalDateTimeAdapter {

    /**
     * With the default zone at UTC+2, 12:00 local is written as 10:00 UTC.
     */
    @ToJson
    fun toJson(dateTime: LocalDateTime): String =
        format.format(dateTime.atZone(ZoneId.systemDefault())
            .withZoneSameInstant(utcZoneId))

    @FromJson
    fun fromJson(dateTime: String): LocalDateTime {
        return try {
            ZonedDateTime.parse(dateTime, format)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: DateTimeParseException) {
            // Try other format
            val result = dotNetDateRegex.matchEntire(dateTime)
            result?.let {
                // An empty first group or no match falls through, so the original parse error is
                // rethrown.
                if (result.groupValues[1].isNotEmpty()) {
                    return Instant.ofEpochMilli(result.groupValues[1].toLong())
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()
                }
            }

            throw e
        }
    }
}
