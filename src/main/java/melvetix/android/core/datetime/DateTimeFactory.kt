/*
 * Supplies the current zoned date-time and the current date, using the override fields when they
 * are set and the system clock otherwise. now honours overrides only when both date and time are
 * present.
 */
package melvetix.android.core.datetime

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

object DateTimeFactory {
    private var dateOverride: LocalDate? = null
    private var timeOverride: LocalTime? = null
    private var zoneIdOverride: ZoneId? = null

    val now: ZonedDateTime get() =
        if (timeOverride != null && dateOverride != null) {
            // When only date and time overrides exist, the zone falls back to the device default.
            ZonedDateTime.of(dateOverride, timeOverride, zoneIdOverride ?: ZoneId.systemDefault())
        } else {
            ZonedDateTime.now()
        }

    @Suppress("unused")
    private fun setNow(dateTimeOverride: ZonedDateTime) {
        // The zone is copied as well, so now rebuilds the same date-time that was passed in.
        timeOverride = dateTimeOverride.toLocalTime()
        dateOverride = dateTimeOverride.toLocalDate()
        zoneIdOverride = dateTimeOverride.zone
    }

    /**
     * Uses the date override even without a time override, so this can disagree with now.
     */
    val today: LocalDate get() = dateOverride ?: LocalDate.now()

    @Suppress("unused")
    private fun setToday(todayOverride: LocalDate) {
        // The time override is left untouched, so now changes only if a time was already set.
        dateOverride = todayOverride
    }
}
