/*
 * Converts a deal search response DTO into the domain DealSearchResult, filling defaults where the
 * response lacks data or metadata.
 */
package melvetix.mobile.networking.models.deals

import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult
import melvetix.mobile.networking.models.menu.toMenuDeal

/**
 * Null data gives an empty deal list; missing metadata gives a default DealFilters and a total
 * count of 0.
 */
fun DealSearchResultDTO.toDealSearchResult(): DealSearchResult =
    DealSearchResult(
        deals = data.orEmpty().map { it.toMenuDeal() },
        availableFilters = metadata?.availableFilters?.toDealFilters() ?: DealFilters(),
        totalCount = metadata?.totalCount ?: 0,
    )

/**
 * Only filters keyed "categories" and "dispensaries" are read, and their options' keys become the
 * values; filters with any other key are ignored.
 */
private fun List<DealFilterDTO>.toDealFilters(): DealFilters =
    DealFilters(
        categories = filterFiltersBy(filterKey = "categories", valueGetter = { it.key }),
        dispensaries = filterFiltersBy(filterKey = "dispensaries", valueGetter = { it.key }),
    )

// Collects the non-null option values of every filter with the given key, in order.
private fun List<DealFilterDTO>.filterFiltersBy(
    filterKey: String,
    valueGetter: (DealFilterOptionDTO) -> String?,
) = this
    .filter { it.key == filterKey }
    .flatMap { filter -> filter.options.orEmpty() }
    .mapNotNull { filter -> valueGetter(filter) }
