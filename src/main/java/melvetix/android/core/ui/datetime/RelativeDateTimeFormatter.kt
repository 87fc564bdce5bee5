/*
 * Builds an "ago" phrase for the time elapsed between two date-times. format counts whole seconds,
 * picks a unit by half-open ranges built from the shared second constants, rounds to that unit,
 * and wraps the plural text in the suffix string. Months and years use ChronoUnit's estimated
 * lengths, so those counts are approximate.
 */
package melvetix.android.core.ui.datetime

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.R

class RelativeDateTimeFormatter(private val resProvider: ResourceProvider) {
    fun format(from: LocalDateTime, to: LocalDateTime): String {
        // A "to" earlier than "from" is clamped to 0, so future times read as zero seconds.
        val totalSeconds = ChronoUnit.SECONDS.between(from, to).coerceAtLeast(0)
        val timeQuantity: String = when {
            totalSeconds in 0..<MINUTES -> {
                resProvider.getQuantityString(
                    R.plurals.label_time_seconds,
                    totalSeconds.toInt(),
                    totalSeconds.toInt(),
                )
            }

            totalSeconds in MINUTES..<HOURS -> {
                // Rounding can reach the next range's size: 3599 s gives 59.98, shown as 60
                // minutes, not 1 hour.
                val minutes = convertSeconds(totalSeconds, MINUTES)
                resProvider.getQuantityString(
                    R.plurals.label_time_minutes,
                    minutes,
                    minutes,
                )
            }

            totalSeconds in HOURS..<DAYS -> {
                val hours = convertSeconds(totalSeconds, HOURS)
                resProvider.getQuantityString(
                    R.plurals.label_time_hours,
                    hours,
                    hours,
                )
            }

            totalSeconds in DAYS..<WEEKS -> {
                val days = convertSeconds(totalSeconds, DAYS)
                resProvider.getQuantityString(
                    R.plurals.label_date_days,
                    days,
                    days,
                )
            }

            totalSeconds in WEEKS..<MONTHS -> {
                val weeks = convertSeconds(totalSeconds, WEEKS)
                resProvider.getQuantityString(
                    R.plurals.label_date_weeks,
                    weeks,
                    weeks,
                )
            }

            totalSeconds in MONTHS..<YEARS -> {
                val months = convertSeconds(totalSeconds, MONTHS)
                resProvider.getQuantityString(
                    R.plurals.label_date_months,
                    months,
                    months,
                )
            }

            else -> {
                val years = convertSeconds(totalSeconds, YEARS)
                resProvider.getQuantityString(
                    R.plurals.label_date_years,
                    years,
                    years,
                )
            }
        }

        // The unit phrase fills the suffix resource's format argument.
        return resProvider.getString(R.string.label_datetime_ago_suffix, timeQuantity)
    }

    private fun convertSeconds(totalSeconds: Long, unitInSeconds: Long): Int {
        // roundToInt rounds halves up, so 90 s becomes 1.5, which gives 2 minutes.
        return (totalSeconds.toDouble() / unitInSeconds).roundToInt()
    }
}
