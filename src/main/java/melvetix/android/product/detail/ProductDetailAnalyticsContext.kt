/*
 * Logs taps and add-to-cart events for the product detail page under a fixed screen name. Each
 * method builds a small data map and passes it to logTap or logEvent from AnalyticsContext.
 * extras() reads the slug from the store each time it is called, so it reflects the current page
 * state.
 */
package melvetix.android.product.detail

import melvetix.android.core.FragmentSingleton
import melvetix.android.core.model.toAnalyticsData
import melvetix.android.core.reporting.analytics.AnalyticsEvents
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.product.detail.state.ProductDetailPageStore
import melvetix.mobile.models.product.OfferAmount
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.models.product.ProductOffer

@Deprecated("")
@FragmentSingleton
class ProductDetailAnalyticsContext(
    override val loggingFramework: LoggingFramework,
    private val store: ProductDetailPageStore
) : AnalyticsContext {
    override val screen: String = "brand_pdp"

    override fun extras(): Map<String, Any> {
        return mapOf("productSlug" to store.state.slug)
    }

    /**
     * The method name is lowercased, so an uppercase name such as PICKUP is sent as pickup.
     */
    fun logTapFulfillmentMethodFilter(method: ProductFulfillmentMethod) {
        logTap(
            target = "fulfillment_filter",
            data = mapOf("fulfillmentType" to method.name.lowercase())
        )
    }

    fun logTapAmountFilter(amount: OfferAmount) {
        logTap(
            target = "amount_filter",
            data = mapOf("amount" to amount.value)
        )
    }

    fun logTapOffer(offer: ProductOffer) {
        logTap(
            target = "offer_card",
            data = mapOf(
                "menuItemId" to offer.menuItem.menuItemId,
                "variantId" to offer.menuItem.variantId
            )
        )
    }

    /**
     * Unlike the tap methods, this builds a full event through AnalyticsEvents and passes the
     * screen name explicitly.
     */
    fun logAddToCart(offer: ProductOffer) {
        logEvent(
            AnalyticsEvents.tapAddToCartOnWeb(
                screen,
                mapOf(
                    "menuItemId" to offer.menuItem.menuItemId,
                    "variantId" to offer.menuItem.variantId
                )
            )
        )
    }

    fun logTapBrandEgress() {
        logTap("affiliate_link_egress")
    }

    fun logTapStrain() {
        // The store is read at tap time. If the product or its strain is null, the tap is logged
        // with an empty map.
        val strain = store.state.product?.strain

        logTap("strain_info", (strain?.toAnalyticsData() ?: mapOf()) as Map<String, Any>)
    }
}
