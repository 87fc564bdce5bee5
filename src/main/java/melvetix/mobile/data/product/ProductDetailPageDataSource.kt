package melvetix.mobile.data.product

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod

/**
 * Data calls for the product detail page. Every result is Any?, so callers must cast to what the
 * implementation returns.
 */
interface ProductDetailPageDataSource {

    suspend fun getProductDetails(productId: String): Any?

    suspend fun getProductReviews(productId: String, page: Int, pageSize: Int): Any?

    suspend fun getProductOffers(
        productId: String,
        storeId: Long?,
        method: OrderMethod,
        filters: List<FilterOption>,
        coordinate: Coordinate
    ): Any?

    suspend fun getProductOfferAvailability(productId: String, noPhysical: Coordinate): Any?
}
