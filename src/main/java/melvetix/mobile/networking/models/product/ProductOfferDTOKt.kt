/*
 * Splits one flat offer payload into a dispensary summary and a menu item summary. It then wraps
 * both, with the product name and slug, in a ProductOffer.
 */
package melvetix.mobile.networking.models.product

import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.product.ProductDispensarySummary
import melvetix.mobile.models.product.ProductMenuItemSummary
import melvetix.mobile.models.product.ProductOffer
import melvetix.mobile.networking.models.dispensary.toDispensaryOpenStatuses

fun ProductOfferDTO.toProductOffer(): ProductOffer {

    val dispensarySummary = ProductDispensarySummary(
        dispensaryLogoUrl = dispensaryLogoUrl ?: "",
        dispensaryName = dispensaryName ?: "",
        dispensarySlug = dispensarySlug ?: "",
        distanceMi = distanceMi,
        reviewCount = dispensaryReviewCount ?: 0,
        reviewRating = dispensaryReviewRating ?: 0.0,
        tags = tags ?: emptyList(),
        currentStatuses = timeZone?.let {
            // Open statuses are built only when both timeZone and currentStatuses are present,
            // because the time zone is passed to the converter. Otherwise the field is null.
            currentStatuses?.toDispensaryOpenStatuses(it)
        },
        isDispensaryInStore = isDispensaryInStore
    )

    val menuItem = ProductMenuItemSummary(
        amount = amount ?: "",
        dealActive = dealActive ?: false,
        discountLabel = dealDiscountLabel ?: "",
        fulfillmentMethods = fulfillmentMethods?.mapNotNull { OrderMethod.parse(it) } ?: emptyList(),
        menuItemId = menuItemId ?: -1,
        originalPrice = originalPrice,
        price = price ?: 0.0,
        variantId = variantId ?: -1,
        medical = isMedical ?: false
    )

    return ProductOffer(
        name = name ?: "",
        productSlug = productSlug ?: "",
        dispensary = dispensarySummary,
        menuItem = menuItem
    )
}
