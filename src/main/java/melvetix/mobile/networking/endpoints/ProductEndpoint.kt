/*
 * Fetches product details, offer availability, offers, reviews and shop listings from the consumer
 * API and turns each response into domain models. Each method sends one GET through the shared
 * ConsumerApiClient and sets query parameters inside the request builder block. It then decodes
 * the body into a DTO and converts it with the matching mapper. Offer and review calls fall back
 * to empty lists, a default metadata object or zero when the envelope lacks data or metadata. The
 * class keeps no state beyond the client, so the methods can be called in any order.
 */
package melvetix.mobile.networking.endpoints

import io.ktor.client.call.body

import melvetix.mobile.core.Platform
import melvetix.mobile.core.PLATFORM
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.models.product.ProductOfferAvailability
import melvetix.mobile.models.product.ProductOffersMetadata
import melvetix.mobile.models.product.ProductOffersResult
import melvetix.mobile.models.product.ProductReviewsResult
import melvetix.mobile.models.product.UnifiedProductResults
import melvetix.mobile.networking.clients.internal.ConsumerApiClient
import melvetix.mobile.networking.clients.setIncludeAuthHeader
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.extensions.setVapingOptOut
import melvetix.mobile.networking.models.common.DataWithMetadataEnvelopeDTO
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams
import melvetix.mobile.networking.models.product.ProductDTO
import melvetix.mobile.networking.models.product.ProductOfferAvailabilityDTO
import melvetix.mobile.networking.models.product.ProductOfferDTO
import melvetix.mobile.networking.models.product.ProductOffersMetadataDTO
import melvetix.mobile.networking.models.product.ProductReviewDTO
import melvetix.mobile.networking.models.product.ProductReviewsMetadaDTO
import melvetix.mobile.networking.models.product.toProduct
import melvetix.mobile.networking.models.product.toProductOffer
import melvetix.mobile.networking.models.product.toProductOfferAvailability
import melvetix.mobile.networking.models.product.toProductOffersMetadata
import melvetix.mobile.networking.models.product.toProductReview
import melvetix.mobile.networking.models.product.v3.ProductV3DTO
import melvetix.mobile.networking.models.product.v3.ProductsV3MetadataDTO
import melvetix.mobile.networking.models.product.v3.toUnifiedProductResults

internal class ProductEndpoint(private val consumerApiClient: ConsumerApiClient) {

    suspend fun getProductDetails(productId: String): Product {
        val response = consumerApiClient.get("/products/v2/details/$productId") {
            // The opt-out flag is true only when the app runs on iOS and false on every other
            // platform.
            url.parameters.setVapingOptOut(PLATFORM == Platform.IOS)
        }

        return response.body<ProductDTO>().toProduct()
    }

    suspend fun getProductOfferAvailability(productId: String, coordinate: Coordinate?): ProductOfferAvailability {
        val response = consumerApiClient.get("/products/v3/$productId/availability") {
            // Latitude and longitude are added only when a coordinate is given; otherwise the
            // request carries no location.
            coordinate?.let { url.parameters.setLatLon(it) }
        }

        return response.body<ProductOfferAvailabilityDTO>().toProductOfferAvailability()
    }

    suspend fun getProductOffers(
        productId: String,
        variantId: Long?,
        method: OrderMethod?,
        filters: List<FilterOption>?,
        coordinate: Coordinate?,
    ): ProductOffersResult {
        val response = consumerApiClient.get("/products/v1/offers/$productId") {
            // Each optional argument adds its parameter only when it is non-null, so passing all
            // nulls asks for unfiltered offers.
            variantId?.let { url.parameters["variant_id"] = it.toString() }

            method?.let { url.parameters["filter[fulfillment]"] = it.value }

            filters?.let {
                // Indexed assignment replaces any earlier value under the same key, so of two
                // filters sharing a groupId only the last one is sent.
                it.forEach { filter ->
                    url.parameters["filter[${filter.groupId}]"] = filter.value
                }
            }

            coordinate?.let { url.parameters.setLatLon(it) }
        }

        val dataWithMetadata = response.body<DataWithMetadataEnvelopeDTO<
            List<ProductOfferDTO>,
            ProductOffersMetadataDTO,
            >>()

        // A null data list becomes empty, and null metadata becomes a default
        // ProductOffersMetadata.
        val data = dataWithMetadata.data?.map(ProductOfferDTO::toProductOffer) ?: emptyList()
        val metadata = dataWithMetadata.metadata?.toProductOffersMetadata() ?: ProductOffersMetadata()

        return ProductOffersResult(data, metadata)
    }

    suspend fun getProductReviews(productId: String, take: Int?, skip: Int?): ProductReviewsResult {
        val response = consumerApiClient.get("/product_reviews/v1/$productId") {
            // Paging is sent only when both values are present; with take = 20 and skip = null,
            // neither parameter is added.
            if (take != null && skip != null) {
                url.parameters.setPagination(take, skip)
            }
        }

        val dataWithMetadata = response.body<DataWithMetadataEnvelopeDTO<
            List<ProductReviewDTO>,
            ProductReviewsMetadaDTO,
            >>()

        val data = dataWithMetadata.data?.map(ProductReviewDTO::toProductReview) ?: emptyList()
        // Missing metadata reports a total count of 0.
        val totalCount = dataWithMetadata.metadata?.totalCount ?: 0

        return ProductReviewsResult(data, totalCount)
    }

    suspend fun getUnifiedShopProducts(params: GetUnifiedShopProductsParams): UnifiedProductResults {
        val response = consumerApiClient.get("/products/v3") {
            // Of the calls here, only this one asks the client to include the auth header.
            setIncludeAuthHeader(true)
            url.parameters.setVapingOptOut(PLATFORM == Platform.IOS)
            // Unlike the other methods, coordinate and paging are always applied here.
            url.parameters.setLatLon(params.coordinate)
            url.parameters.setPagination(params.take, params.skip)

            url.parameters["filter[max_distance]"] = "20"
            // An empty or whitespace-only query leaves out the q parameter entirely.
            if (params.query.isNotBlank()) {
                url.parameters["q"] = params.query
            }

            // Fulfillment values use append, so two fulfillment filters produce two fulfillment[]
            // entries. Other filters use assignment, so only the last value per group remains.
            params.filters.forEach { filter ->
                if (filter.isFulfillmentFilter()) {
                    url.parameters.append("fulfillment[]", filter.value)
                } else {
                    url.parameters["filter[${filter.groupId}]"] = filter.value
                }
            }

            // Sort is added only when both key and value are non-blank; for example, key "price"
            // and value "asc" give sort[price]=asc.
            if (params.sort.value.isNotBlank() && params.sort.key.isNotBlank()) {
                url.parameters["sort[${params.sort.key}]"] = params.sort.value
            }

            // Sent on every request as the string form of params.personalize.
            url.parameters["personalizations"] = params.personalize.toString()
        }

        val dataWithMetadata = response.body<DataWithMetadataEnvelopeDTO<
            List<ProductV3DTO>,
            ProductsV3MetadataDTO,
            >>()

        return dataWithMetadata.toUnifiedProductResults()
    }

    /**
     * A filter counts as fulfillment when ProductFulfillmentMethod.parse accepts its value,
     * whatever its groupId.
     */
    private fun FilterOption.isFulfillmentFilter(): Boolean =
        ProductFulfillmentMethod.parse(value) != null
}
