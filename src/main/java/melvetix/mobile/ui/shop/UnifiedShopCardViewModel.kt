/*
 * Turns a UnifiedProduct into display-ready values for a shop card. Every property is computed
 * once, at construction, from the product and the allowMelvetixPick switch, and is never
 * recomputed, so a changed product needs a new instance. Most missing optional text becomes an
 * empty string rather than null. The visibility booleans come from ids, the platform, fulfillment
 * methods and review count, and the pick badge also decides which flag the card carries.
 */
package melvetix.mobile.ui.shop

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.core.Platform
import melvetix.mobile.core.toSentenceCase
import melvetix.mobile.core.money.toFormattedString
import melvetix.mobile.core.units.toFormattedString
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.UnifiedProductType
import melvetix.mobile.ui.components.BotanicCardFlagStyle
import melvetix.mobile.ui.components.BotanicCardFlagViewModel

class UnifiedShopCardViewModel(
    val unifiedProduct: UnifiedProduct,
    allowMelvetixPick: Boolean = true,
) {
    val imageUrl: String = unifiedProduct.imageUrl
    val brandName: String = unifiedProduct.brand?.name ?: ""
    val title: String = unifiedProduct.name
    val categoryLabel: String = unifiedProduct.category
    val strainTypeLabel: String = unifiedProduct.strain?.type?.displayName ?: ""
    val thcContentLabel: String = unifiedProduct.thcLabel
    /**
     * A present cbdContent becomes "CBD " plus the formatted number and a percent sign; a missing
     * strain or missing value gives the fixed placeholder "CBD -" instead of an empty string.
     */
    val cbdContentLabel: String =
        unifiedProduct.strain?.cbdContent?.let {
            "CBD ${it.toDouble().toFormattedString()}%"
        } ?: "CBD -"
    val rating: Double? = unifiedProduct.reviewRating
    val reviewCount: Int? = unifiedProduct.reviewCount
    val dealActive: Boolean = unifiedProduct.dealActive
    val discountLabel: String = unifiedProduct.dealDiscountLabel
    val offerLabel: String = unifiedProduct.offerLabel
    val priceLabel: String = unifiedProduct.price?.toFormattedString() ?: ""
    val originalPriceLabel: String =
        if (unifiedProduct.originalPrice != unifiedProduct.price) {
            unifiedProduct.originalPrice?.toFormattedString() ?: ""
        } else {
            ""
        }
    val amountLabel: String = unifiedProduct.amountLabel
    val retailerLocationText: String =
        unifiedProduct.dispensary?.name?.let {
            // Distance is formatted with the "##.#" pattern; with no distance the text is just "at
            // <name>", and with no dispensary name the whole label is empty.
            val distance = unifiedProduct.distanceMi?.value?.toFormattedString("##.#")
            if (distance != null) {
                "$distance mi away at $it"
            } else {
                "at $it"
            }
        } ?: ""
    val showFulfillmentMethods: Boolean = unifiedProduct.fulfillmentMethods.isNotEmpty()
    val showPickupIndicator: Boolean = unifiedProduct.fulfillmentMethods.contains(ProductFulfillmentMethod.PICKUP)
    val showDeliveryIndicator: Boolean = unifiedProduct.fulfillmentMethods.contains(ProductFulfillmentMethod.DELIVERY)
    val showShippingIndicator: Boolean = unifiedProduct.fulfillmentMethods.contains(ProductFulfillmentMethod.SHIPPING)
    val collapsedResultSummary: String = unifiedProduct.collapsedResultsSummary
    val type: UnifiedProductType? = unifiedProduct.type

    /**
     * Both the product's own flag and the constructor switch must be true; this value also selects
     * the first branch of flag below.
     */
    val showMelvetixPickBadge: Boolean = unifiedProduct.isMelvetixPick && allowMelvetixPick

    val firstTag: String = unifiedProduct.tags.firstOrNull()?.toSentenceCase() ?: ""
    /**
     * Priority order: the Melvetix Pick badge, then a "Staff pick" first tag, then any other
     * non-blank first tag. The tag is compared after sentence-casing.
     */
    val flag: BotanicCardFlagViewModel? =
        if (showMelvetixPickBadge) {
            BotanicCardFlagViewModel("Melvetix Pick", BotanicCardFlagStyle.MELVETIX_PICK)
        } else if (firstTag == "Staff pick") {
            BotanicCardFlagViewModel("Staff pick", BotanicCardFlagStyle.STAFF_PICK)
        } else if (firstTag.isNotBlank()) {
            BotanicCardFlagViewModel(firstTag)
        } else {
            null
        }

    /**
     * Adding to cart needs both menu item and variant ids, an iOS build, and a product not marked
     * as in-store at the dispensary.
     */
    val showAddToCartButton: Boolean =
        unifiedProduct.menuItemId != null && unifiedProduct.variantId != null &&
            PLATFORM == Platform.IOS &&
            unifiedProduct.isDispensaryInStore.not()

    /**
     * A null or zero review count hides the rating even when a rating value exists.
     */
    val showRating: Boolean = (reviewCount ?: 0) > 0

    /**
     * Not the exact inverse of showAddToCartButton: a product with both ids on a non-iOS platform,
     * or one that is in-store, shows neither button.
     */
    val showViewDetailsButton: Boolean = unifiedProduct.variantId == null || unifiedProduct.menuItemId == null
}
