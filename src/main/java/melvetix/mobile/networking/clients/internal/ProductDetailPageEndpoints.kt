/*
 * Adds suspend extension functions on ConsumerApiClient that fetch a product's details, its offer
 * availability at a coordinate, its offers and its reviews. Each function sends a GET to a fixed
 * route with the product id in the path and fills query parameters inside the request builder
 * lambda. It then reads the body as a DTO type and maps that DTO to a model. Offer and review
 * responses are wrapped in ResponseDataWithMetadataDTO, and missing data or metadata falls back to
 * an empty list, default metadata or zero.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.call.body

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.product.ProductOfferAvailability
import melvetix.mobile.models.product.ProductOffersMetadata
import melvetix.mobile.models.product.ProductOffersResult
import melvetix.mobile.models.product.ProductReviewsResult
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.models.ResponseDataWithMetadataDTO
import melvetix.mobile.networking.models.product.ProductDTO
import melvetix.mobile.networking.models.product.ProductOfferAvailabilityDTO
import melvetix.mobile.networking.models.product.ProductOfferDTO
import melvetix.mobile.networking.models.product.ProductOffersMetadataDTO
import melvetix.mobile.networking.models.product.ProductReviewDTO
import melvetix.mobile.networking.models.product.ProductReviewsMetadaDTO
import melvetix.mobile.networking.models.product.toProduct
import melvetix.mobile.networking.models.product.toProductOfferAvailability
import melvetix.mobile.networking.models.product.toProductOffer
import melvetix.mobile.networking.models.product.toProductOffersMetadata
import melvetix.mobile.networking.models.product.toProductReview

suspend fun ConsumerApiClient.getProductDetails(productId: String): Product {
    val response = get(route = "/products/v2/details/$productId") {
        // The vaping_opt_out=true flag is added only when PLATFORM.value equals "ios". On any
        // other platform this request carries no query parameters.
        if (PLATFORM.value == "ios") {
            url.parameters.set("vaping_opt_out", "true")
        }
    }

    val dto = response.body() as ProductDTO
    return dto.toProduct()
}

suspend fun ConsumerApiClient.getProductOfferAvailability(
    productId: String,
    coordinate: Coordinate
): ProductOfferAvailability {
    val response = get(route = "/products/v3/$productId/availability") {
        // Coordinate is non-null here, so every availability request carries the location
        // parameters, unlike getProductOffers.
        url.parameters.setLatLon(coordinate)
    }

    val dto = response.body() as ProductOfferAvailabilityDTO
    return dto.toProductOfferAvailability()
}

/**
 * @param variantId If included, sent as the `variant_id` query parameter
 *
 * @param fulfillmentMethod If included, sent as the `filter[fulfillment]` query parameter
 *
 * @param filters Each option is sent as a `filter[groupId]` query parameter
 *
 * @param coordinate Sent as the latitude/longitude query parameters
 */
suspend fun ConsumerApiClient.getProductOffers(
    productId: String,
    variantId: Long?,
    fulfillmentMethod: OrderMethod?,
    filters: List<FilterOption>?,
    coordinate: Coordinate?,
): ProductOffersResult {
    val response = get(route = "/products/v1/offers/$productId") {
        variantId?.let { url.parameters.set("variant_id", it.toString()) }
        fulfillmentMethod?.let { url.parameters.set("filter[fulfillment]", it.value) }
        // Ktor's set replaces any earlier value for the same name. Two options with groupId
        // "brand" and values "a" then "b" send only filter[brand]=b. An option whose groupId is
        // "fulfillment" overwrites the value set from fulfillmentMethod just above.
        filters?.forEach { filter -> url.parameters.set("filter[${filter.groupId}]", filter.value) }
        coordinate?.let { url.parameters.setLatLon(it) }
    }

    val dto = response.body() as ResponseDataWithMetadataDTO<List<ProductOfferDTO>, ProductOffersMetadataDTO>

    // A null data field yields an empty offers list, and a null metadata field yields a default
    // ProductOffersMetadata, so a sparse response still builds a result.
    return ProductOffersResult(
        offers = dto.data?.map { it.toProductOffer() } ?: emptyList(),
        metadata = dto.metadata?.toProductOffersMetadata() ?: ProductOffersMetadata(),
    )
}

suspend fun ConsumerApiClient.getProductReviews(
    productId: String,
    take: Int?,
    skip: Int?
): ProductReviewsResult {
    val response = get(route = "/product_reviews/v1/$productId") {
        // Pagination is sent only when both take and skip are non-null. Passing just one of them
        // sends neither.
        if (take != null && skip != null) {
            url.parameters.setPagination(take, skip)
        }
    }

    val dto =
        response.body() as ResponseDataWithMetadataDTO<List<ProductReviewDTO>, ProductReviewsMetadaDTO>

    // When metadata is null, totalCount becomes 0 even if the reviews list is not empty.
    return ProductReviewsResult(
        reviews = dto.data?.map { it.toProductReview() } ?: emptyList(),
        totalCount = dto.metadata?.totalCount ?: 0,
    )
}
