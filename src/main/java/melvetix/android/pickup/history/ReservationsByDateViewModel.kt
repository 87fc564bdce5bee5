/*
 * Represents one date section of the history list, with a header label for its day and a row view
 * model for each reservation in it.
 */
package melvetix.android.pickup.history

import java.time.LocalDate
import java.util.Locale
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.daysBetween
import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.pickup.common.ReservationViewModel
import melvetix.mobile.models.ordering.Reservation

class ReservationsByDateViewModel(
    val date: LocalDate,
    val reservations: List<Reservation>,
    resourceProvider: ResourceProvider
) {
    /**
     * Computed once at construction, so the label does not change if the day rolls over later. A
     * difference of 0 days uses the today string and 1 uses the yesterday string. Any other
     * difference uses the month-day-year text in upper case.
     */
    val formattedDate: String = when (date.daysBetween(LocalDate.now())) {
        0L -> resourceProvider.getString(R.string.header_today)
        1L -> resourceProvider.getString(R.string.header_yesterday)
        else -> date.toMonthDayYearString().uppercase(Locale.ROOT)
    }

    val reservationViewModels: List<ReservationViewModel> =
        reservations.map { ReservationViewModel(it, resourceProvider) }
}
