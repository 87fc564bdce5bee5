/*
 * Converts the product-list metadata DTO into the app model. Parsed filter groups get a
 * fulfillment-method group prepended, and a fixed sort list is attached. The fulfillment group is
 * built from every ProductFulfillmentMethod entry, and makeSorts returns the same eight sorts on
 * each call, regardless of the response.
 */
package melvetix.mobile.networking.models.product.v3

import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupDisplayMode
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOptionFactory
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.models.product.ProductsV3Metadata
import melvetix.mobile.networking.models.common.toFilterGroup

/**
 * A null filter list becomes empty, and groups whose conversion returns null are dropped, so the
 * result always holds at least the fulfillment group; e.g. three DTO groups with one failing yield
 * three groups.
 */
fun ProductsV3MetadataDTO.toProductsV3Metadata(): ProductsV3Metadata =
    availableFilters
        ?.mapNotNull { it.toFilterGroup() }
        .orEmpty()
        .let(::addFulfillmentFiltersToAvailableFilters)
        .let { availableFilters ->
            ProductsV3Metadata(
                availableFilters = availableFilters,
                sorts = makeSorts(),
                totalCount = totalCount,
            )
        }

fun makeSorts(): List<Sort> {
    return listOf(
        Sort.RECOMMENDED,
        Sort(label = "Distance", key = "distance", value = "asc"),
        Sort(label = "Price: low to high", key = "price", value = "asc"),
        Sort(label = "Price: high to low", key = "price", value = "desc"),
        Sort(label = "THC: low to high", key = "strain_thc", value = "asc"),
        Sort(label = "THC: high to low", key = "strain_thc", value = "desc"),
        Sort(label = "Rating", key = "review_rating", value = "desc"),
        Sort(label = "Review Count", key = "review_count", value = "desc"),
    ).toList()
}

// The fulfillment method group is always placed first.
fun addFulfillmentFiltersToAvailableFilters(availableFilters: List<FilterGroup>): List<FilterGroup> {
    val fulfillmentFilterGroup = makeFulfillmentFilterGroup(ProductFulfillmentMethod.entries)
    // The input is copied by toMutableList before the insert at index 0, so the caller's list is
    // left unchanged.
    return availableFilters.toMutableList().apply { add(0, fulfillmentFilterGroup) }
}

/**
 * Creates one option per method, in list order; orderIndex and count are always 0, whatever
 * methods are passed.
 */
fun makeFulfillmentFilterGroup(
    productFulfillmentMethods: List<ProductFulfillmentMethod>
): FilterGroup = FilterGroup(
    id = "fulfillment-method",
    title = "Fulfillment Method",
    subtitle = "",
    options = productFulfillmentMethods.map { FilterOptionFactory.newProductFulfillmentFilter(it) },
    orderIndex = 0,
    type = FilterGroupType.CHECKBOX,
    isEnabled = true,
    count = 0,
    displayMode = FilterGroupDisplayMode.FLATTENED,
)
