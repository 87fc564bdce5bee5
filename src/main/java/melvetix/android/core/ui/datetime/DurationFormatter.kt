/*
 * Turns the gap between two times of day into one localized quantity string, using the largest of
 * hours, minutes or seconds that the gap reaches. formatDuration asks getSuitableDurationBetween
 * for a whole count and its unit, then picks the plural resource that matches that unit.
 */
package melvetix.android.core.ui.datetime

import java.time.Duration
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.R

object DurationFormatter {
    /**
     * Kept largest first, because the search takes the first unit the duration reaches.
     */
    private val supportedDurationUnits: Array<ChronoUnit> = arrayOf(
        ChronoUnit.HOURS,
        ChronoUnit.MINUTES,
        ChronoUnit.SECONDS
    )

    fun formatDuration(
        resProvider: ResourceProvider,
        start: LocalTime,
        end: LocalTime
    ): String {
        val (value, unit) = getSuitableDurationBetween(start, end)
        return when (unit) {
            ChronoUnit.HOURS -> resProvider.getQuantityString(
                R.plurals.label_time_hours,
                value,
                value
            )

            ChronoUnit.MINUTES -> resProvider.getQuantityString(
                R.plurals.label_time_minutes,
                value,
                value
            )

            ChronoUnit.SECONDS -> resProvider.getQuantityString(
                R.plurals.label_time_seconds,
                value,
                value
            )

            else -> ""
        }
    }

    // Picks the largest supported unit that fits into the duration, falling back to the smallest one.
    private fun getSuitableDurationBetween(
        start: LocalTime,
        end: LocalTime
    ): Pair<Int, ChronoUnit> {
        // Equal times, or an end before the start, throw IllegalArgumentException, so a span
        // across midnight is rejected.
        require(end.isAfter(start)) { "end [$end] is before start [$start]" }

        val duration = Duration.between(start, end)
        // For 90 seconds, HOURS fails and MINUTES matches, giving 90 / 60 = 1 minute.
        var durationUnit = supportedDurationUnits.firstOrNull { duration >= it.duration }
        // Only a gap under one second matches no unit, and it ends up as 0 seconds.
        if (durationUnit == null) {
            durationUnit = supportedDurationUnits.last()
        }
        // Integer division truncates, so 1 h 59 m gives 1 hour.
        val timeAmount = (duration.seconds / durationUnit.duration.seconds).toInt()
        return Pair(timeAmount, durationUnit)
    }
}
