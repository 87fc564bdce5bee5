/*
 * Turns one ProductOffer into the ready-to-show fields of an offer card, computing each value once
 * when the object is built. Most fields copy dispensary or menu item data; the open status and its
 * label read the store entry of the dispensary's current statuses, and the distance label is
 * localized through the two providers.
 */
package melvetix.android.product.detail.ui

import melvetix.android.core.ResourceProvider
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.toCurrencyString
import melvetix.android.core.ext.toSmartTimeString
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.product.R
import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.product.ProductOffer
import melvetix.mobile.ui.product.ProductOfferCardViewModel

class ProductOfferCardViewModelImpl(
    val offer: ProductOffer,
    val resourceProvider: ResourceProvider,
    val localeProvider: LocaleProvider,
) : ProductOfferCardViewModel {

    override val dispensaryName: String = offer.dispensary.dispensaryName
    override val dispensaryImageUrl: String = offer.dispensary.dispensaryLogoUrl
    override val dispensaryLicenseLabel: String = if (offer.menuItem.medical)"MED" else "REC"
    override val dispensaryRating: Double = offer.dispensary.reviewRating
    override val dispensaryReviewCount: Long = offer.dispensary.reviewCount.toLong()
    /**
     * Both status fields are evaluated during construction, so they reflect the moment this object
     * was created and do not refresh later.
     */
    override val dispensaryOpenStatus: OpenStatus = getOpenStatus()
    override val dispensaryOpenStatusLabel: String = getOpenStatusLabel()
    /**
     * Stays an empty string when the offer carries no distance; miles are converted to meters
     * before locale formatting.
     */
    override val dispensaryDistanceLabel: String = offer.dispensary.distanceMi?.let {
        resourceProvider.getString(R.string.label_suffix_away, localeProvider.distanceString(it.toMeters()))
    }.orEmpty()

    override val discountLabel: String = offer.menuItem.discountLabel
    override val originalPriceLabel: String = offer.menuItem.originalPrice?.toCurrencyString().orEmpty()
    override val priceLabel: String = offer.menuItem.price.toCurrencyString()

    private fun getOpenStatus(): OpenStatus {
        // A missing store status counts as closed.
        val status = offer.dispensary.currentStatuses?.store ?: return OpenStatus.CLOSED

        return when(status.isOpen) {
            true -> OpenStatus.OPEN
            false -> OpenStatus.CLOSED
        }
    }

    private fun getOpenStatusLabel(): String {
        // With no store status the label is empty, even though the status itself reports CLOSED.
        val status = offer.dispensary.currentStatuses?.store ?: return ""

        val statusLabel = if (status.isOpen) "Open" else "Closed"
        val next = status.nextStatusChangeDateTime(DateTimeFactory.now)?.toSmartTimeString().orEmpty()

        return if (next.isNotBlank())
            "$statusLabel until $next"
        else
            statusLabel
    }
}
