package melvetix.mobile.data.product

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.networking.clients.MelvetixApiClient

/**
 * Each method passes its arguments to the same-named API client method by name, so reordering
 * client parameters cannot swap values.
 */
class ConsumerApiProductDetailPageDataSource internal constructor(
    private val melvetixApiClient: MelvetixApiClient
) : ProductDetailPageDataSource {
    override suspend fun getProductDetails(productId: String) =
        melvetixApiClient.getProductDetails(productId = productId)

    /**
     * A null storeId is forwarded as null, and an empty filters list is passed as is.
     */
    override suspend fun getProductOffers(
        productId: String,
        storeId: Long?,
        method: OrderMethod,
        filters: List<FilterOption>,
        coordinate: Coordinate
    ) = melvetixApiClient.getProductOffers(
        productId = productId,
        storeId = storeId,
        method = method,
        filters = filters,
        coordinate = coordinate
    )

    override suspend fun getProductReviews(productId: String, page: Int, pageSize: Int) =
        melvetixApiClient.getProductReviews(productId = productId, page = page, pageSize = pageSize)

    override suspend fun getProductOfferAvailability(productId: String, noPhysical: Coordinate) =
        melvetixApiClient.getProductOfferAvailability(
            productId = productId,
            noPhysical = noPhysical
        )
}
