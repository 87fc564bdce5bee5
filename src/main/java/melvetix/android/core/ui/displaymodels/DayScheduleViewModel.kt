/*
 * Presents one DaySchedule as display text: the weekday name, the opening hours, and whether it
 * falls on today's weekday. Each property is worked out again on every read.
 */
package melvetix.android.core.ui.displaymodels

import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.toJavaDayOfWeek
import melvetix.android.core.ResourceProvider
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.model.toSmartTimeString
import melvetix.android.core.ui.R
import melvetix.mobile.models.dispensary.DaySchedule

class DayScheduleViewModel(
    private val schedule: DaySchedule,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Uses the full weekday name in the default locale as of each read.
     */
    val day: String
        get() = schedule.openDate.dayOfWeek
            .toJavaDayOfWeek()
            .getDisplayName(TextStyle.FULL, Locale.getDefault())

    val openClose: String
        get() {
            val openAt = schedule.opensAt
            val closeAt = schedule.closesAt

            return when {
                // The 24-hour flag is checked first, so it wins even when the times are missing.
                schedule.isOpen24Hours -> resourceProvider.getString(R.string.open_24h)
                openAt == null || closeAt == null -> resourceProvider.getString(R.string.label_open_status_closed)
                else -> "${openAt.toSmartTimeString()} - ${closeAt.toSmartTimeString()}"
            }
        }

    /**
     * Only the weekday is compared, so a schedule dated any other week on the same weekday also
     * counts as today.
     */
    val isToday: Boolean
        get() = schedule.openDate.dayOfWeek.toJavaDayOfWeek() ==
                DateTimeFactory.now.dayOfWeek
}
