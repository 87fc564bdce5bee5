package melvetix.android.ui.dispensary.card

import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.dispensary.Dispensary

/**
 * Supplies the card data for each constructor. The view model reads every getter once during
 * construction, so later changes are not reflected.
 */
internal interface DispensaryCardViewModelDelegate {
    fun getDispensary(): Dispensary

    fun getShowMelvetixListWinnerBadge(): Boolean

    fun getShowDeliveryFlag(): Boolean

    fun getShowPickupFlag(): Boolean

    fun getShowDistance(): Boolean

    fun getDistance(): String

    fun getOpenStatus(): OpenStatus

    fun getOpenStatusLabel(): String

    fun getLicenseLabel(): String

    fun getDeliveryTimeEstimate(): String?

    fun getDeliveryOrderMinimum(): String?

    fun getDeliveryFee(): String?

    fun getFeaturedDealTitle(): String?
}
