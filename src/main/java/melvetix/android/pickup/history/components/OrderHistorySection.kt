/*
 * Renders one titled block of past reservations: a header, then one order history item per
 * reservation with dividers between them. Clicks are passed to the caller's callbacks as the
 * underlying Reservation.
 */
package melvetix.android.pickup.history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.pickup.common.ReservationViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.ordering.Reservation

@Composable
fun OrderHistorySection(
    title: String,
    reservations: List<ReservationViewModel>,
    onReorderClick: (Reservation) -> Unit,
    onViewDetailsClick: (Reservation) -> Unit
) {
    Column(Modifier.padding(vertical = 32.dp), Arrangement.Top, Alignment.Start) {
        Header(title)

        // The item's button reports to onViewDetailsClick and its dispensary click reports to
        // onReorderClick, and each passes the wrapped Reservation rather than the view model.
        reservations.forEachIndexed { index, reservation ->
            OrderHistoryItem(
                model = reservation,
                onButtonClick = { onViewDetailsClick(reservation.reservation) },
                onDispensaryClick = { onReorderClick(reservation.reservation) }
            )

            // Dividers go only between items, so three reservations give two dividers and an empty
            // list shows just the header.
            if (index != reservations.lastIndex) {
                Divider()
            }
        }
    }
}

@Composable
private fun Header(title: String) {
    BotanicText(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = title,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W800
    )
}
