/*
 * Sends a GET to /products/v3 with query parameters built from GetUnifiedShopProductsParams,
 * decodes the body as a list of product DTOs with products metadata, and converts that to unified
 * product results. The private builder writes every query parameter. A filter option counts as a
 * fulfillment filter when ProductFulfillmentMethod.parse accepts its value.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import melvetix.mobile.core.PLATFORM
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.networking.extensions.setLatLon
import melvetix.mobile.networking.extensions.setPagination
import melvetix.mobile.networking.models.ResponseDataWithMetadataDTO
import melvetix.mobile.networking.models.product.v3.ProductV3DTO
import melvetix.mobile.networking.models.product.v3.ProductsV3MetadataDTO
import melvetix.mobile.networking.models.product.v3.toUnifiedProductResults
import melvetix.mobile.networking.request.models.product.GetUnifiedShopProductsParams

internal suspend fun getUnifiedShopProducts(
    client: ConsumerApiClient,
    params: GetUnifiedShopProductsParams,
) = client.get("/products/v3") {
    applyUnifiedShopParams(params)
}.body<ResponseDataWithMetadataDTO<List<ProductV3DTO>, ProductsV3MetadataDTO>>().toUnifiedProductResults()

private fun HttpRequestBuilder.applyUnifiedShopParams(params: GetUnifiedShopProductsParams) {
    // Only iOS builds send vaping_opt_out=true; other platforms omit the parameter entirely.
    if (PLATFORM == "ios") {
        url.parameters["vaping_opt_out"] = "true"
    }
    url.parameters.setLatLon(params.coordinate)
    url.parameters.setPagination(
        take = params.take,
        skip = params.skip,
    )
    // The max distance is fixed at 20 and ignores params.
    url.parameters["filter[max_distance]"] = "20"

    if (params.query.isNotBlank()) {
        url.parameters["q"] = params.query
    }

    // Fulfillment values are appended, so several repeat under fulfillment[]. Other filters are
    // set, so a later option with the same groupId overwrites an earlier one.
    params.filters.forEach { filter ->
        if (filter.isFulfillmentFilter()) {
            url.parameters.append("fulfillment[]", filter.value)
        } else {
            url.parameters["filter[${filter.groupId}]"] = filter.value
        }
    }

    // Sort is sent only when both key and value are non-blank; a half-filled sort is dropped.
    if (params.sort.value.isNotBlank() && params.sort.key.isNotBlank()) {
        url.parameters["sort[${params.sort.key}]"] = params.sort.value
    }

    url.parameters["personalize"] = params.personalize.toString()
}

private fun FilterOption.isFulfillmentFilter(): Boolean =
    ProductFulfillmentMethod.parse(value) != null
