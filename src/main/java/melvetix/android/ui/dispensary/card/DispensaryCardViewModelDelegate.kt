/*
 * Lets a card be fed from different sources: each implementation supplies the dispensary plus
 * ready-made display strings and flags, which DispensaryCardViewModel copies once at construction.
 */
package melvetix.android.ui.dispensary.card

import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.dispensary.Dispensary

internal interface DispensaryCardViewModelDelegate {
    val dispensary: Dispensary

    val showMelvetixListWinnerBadge: Boolean

    val showDeliveryFlag: Boolean

    val showPickupFlag: Boolean

    val showDistance: Boolean

    val distance: String

    val openStatus: OpenStatus

    val openStatusLabel: String

    val licenseLabel: String

    val deliveryTimeEstimate: String

    val deliveryOrderMinimum: String

    val deliveryFee: String

    val featuredDealTitle: String
}
