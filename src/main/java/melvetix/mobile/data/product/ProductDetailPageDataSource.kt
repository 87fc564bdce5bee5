/*
 * Defines the four suspend calls the product detail page relies on: product details, a page of
 * reviews, offers narrowed by variant, fulfillment, filters and location, and offer availability
 * near a coordinate.
 */
package melvetix.mobile.data.product

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.product.ProductOfferAvailability
import melvetix.mobile.models.product.ProductOffersResult
import melvetix.mobile.models.product.ProductReviewsResult

/**
 * Data calls for the product detail page.
 */
interface ProductDetailPageDataSource {

    suspend fun getProductDetails(productSlug: String): Product

    /**
     * take and skip are passed on unchanged by ConsumerApiProductDetailPageDataSource; nothing at
     * this layer checks their range.
     */
    suspend fun getProductReviews(productSlug: String, take: Int, skip: Int): ProductReviewsResult

    suspend fun getProductOffers(
        productSlug: String,
        variantId: Long?,
        fulfillment: OrderMethod,
        filters: List<FilterOption>,
        coordinate: Coordinate
    ): ProductOffersResult

    suspend fun getProductOfferAvailability(slug: String, coordinate: Coordinate): ProductOfferAvailability
}
