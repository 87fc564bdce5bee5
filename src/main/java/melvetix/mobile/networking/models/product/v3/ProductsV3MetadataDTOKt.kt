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
 * Null filters become an empty list and groups that fail conversion are dropped, so the result
 * always holds at least the fulfillment group.
 */
fun ProductsV3MetadataDTO.toProductsV3Metadata(): ProductsV3Metadata =
    availableFilters
        ?.mapNotNull { it.toFilterGroup() }
        .orEmpty()
        .let(::addFulfillmentFiltersToAvailableFilters)
        .let { availableFilters ->
            ProductsV3Metadata(
                availableFilters = availableFilters,
                availableSorts = makeSorts(),
                totalCount = totalCount,
            )
        }

/**
 * Sorts are fixed here and never come from the response; RECOMMENDED is listed first.
 */
fun makeSorts(): List<Sort> {
    return listOf(
        Sort.RECOMMENDED,
        Sort(name = "Distance", field = "distance", direction = "asc"),
        Sort(name = "Price: low to high", field = "price", direction = "asc"),
        Sort(name = "Price: high to low", field = "price", direction = "desc"),
        Sort(name = "THC: low to high", field = "strain_thc", direction = "asc"),
        Sort(name = "THC: high to low", field = "strain_thc", direction = "desc"),
        Sort(name = "Rating", field = "review_rating", direction = "desc"),
        Sort(name = "Review Count", field = "review_count", direction = "desc"),
    ).toList()
}

// The fulfillment method group is always placed first.
fun addFulfillmentFiltersToAvailableFilters(availableFilters: List<FilterGroup>): List<FilterGroup> {
    // Options come from every ProductFulfillmentMethod entry, whatever the server returned.
    val fulfillmentFilterGroup = makeFulfillmentFilterGroup(ProductFulfillmentMethod.entries)
    // Inserts into a copy, so the caller's list is unchanged.
    return availableFilters.toMutableList().apply { add(0, fulfillmentFilterGroup) }
}

/**
 * Given no methods, the group has no options.
 */
fun makeFulfillmentFilterGroup(
    productFulfillmentMethods: List<ProductFulfillmentMethod>
): FilterGroup = FilterGroup(
    id = "fulfillment-method",
    displayName = "Fulfillment Method",
    description = "",
    filterOptions = productFulfillmentMethods.map { FilterOptionFactory.newProductFulfillmentFilter(it) },
    order = 0,
    filterGroupType = FilterGroupType.CHECKBOX,
    isSelectable = true,
    numSelected = 0,
    displayMode = FilterGroupDisplayMode.FLATTENED,
)
