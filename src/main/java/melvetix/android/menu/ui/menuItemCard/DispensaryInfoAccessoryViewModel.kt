/*
 * Maps a dispensary display model and an order method to a logo URL, a title and a subtitle. For
 * delivery the subtitle combines the time estimate and the order minimum. For pickup it is the
 * distance.
 */
package melvetix.android.menu.ui.menuItemCard

import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.mobile.models.ordering.OrderMethod

class DispensaryInfoAccessoryViewModel(
    dispensaryViewModel: DispensaryDisplayModel,
    orderMethod: OrderMethod,
) {
    val imageUrl = dispensaryViewModel.logoImageUrl

    val title = dispensaryViewModel.name

    val subtitle = when (orderMethod) {
        OrderMethod.DELIVERY -> {
            val estimate = dispensaryViewModel.deliveryTimeEstimate
            val minimum = dispensaryViewModel.deliveryOrderMinimum

            // An estimate of "30-45 min" and a minimum of "$25 min" give "30-45 min • $25 min". If
            // only one is non-blank, that one shows alone, and if both are blank the blank minimum
            // is returned.
            if (!estimate.isBlank() && !minimum.isBlank()) {
                "$estimate \u2022 $minimum"
            } else if (!estimate.isBlank()) {
                estimate
            } else {
                minimum
            }
        }

        OrderMethod.PICKUP -> dispensaryViewModel.distance()
    }
}
