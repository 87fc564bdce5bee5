/*
 * Implements ProductDetailPageDataSource as a thin pass-through. Each of the four overrides calls
 * the matching MelvetixApiClient method with the same arguments and returns the result without
 * mapping, so values and thrown errors come straight from the client. Return types are inferred
 * from the client calls and must keep matching the interface.
 */
package melvetix.mobile.data.product

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.networking.clients.MelvetixApiClient

/**
 * The internal constructor means instances can only be built inside this module.
 */
class ConsumerApiProductDetailPageDataSource internal constructor(
    private val melvetixApiClient: MelvetixApiClient
) : ProductDetailPageDataSource {
    override suspend fun getProductDetails(productSlug: String) =
        melvetixApiClient.getProductDetails(productSlug = productSlug)

    /**
     * A null variantId is forwarded as null, and an empty filters list is passed as is.
     */
    override suspend fun getProductOffers(
        productSlug: String,
        variantId: Long?,
        fulfillment: OrderMethod,
        filters: List<FilterOption>,
        coordinate: Coordinate
    ) = melvetixApiClient.getProductOffers(
        productSlug = productSlug,
        variantId = variantId,
        fulfillment = fulfillment,
        filters = filters,
        coordinate = coordinate
    )

    override suspend fun getProductReviews(productSlug: String, take: Int, skip: Int) =
        melvetixApiClient.getProductReviews(productSlug = productSlug, take = take, skip = skip)

    /**
     * The interface names this argument slug, and it is handed to the client as productSlug.
     */
    override suspend fun getProductOfferAvailability(slug: String, coordinate: Coordinate) =
        melvetixApiClient.getProductOfferAvailability(
            productSlug = slug,
            coordinate = coordinate
        )
}
