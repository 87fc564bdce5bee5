/*
 * Lists the display-ready values a product offer card reads: discount and price labels, plus the
 * dispensary's image, name, licence, rating, reviews, open status and distance.
 */
package melvetix.mobile.ui.product

import melvetix.mobile.models.OpenStatus

interface ProductOfferCardViewModel {
    val discountLabel: String
    val priceLabel: String
    val originalPriceLabel: String

    val dispensaryImageUrl: String
    val dispensaryName: String
    val dispensaryLicenseLabel: String
    val dispensaryRating: Double
    val dispensaryReviewCount: Long
    /**
     * The raw OpenStatus is given next to its ready-made label.
     */
    val dispensaryOpenStatus: OpenStatus
    val dispensaryOpenStatusLabel: String
    val dispensaryDistanceLabel: String
}
