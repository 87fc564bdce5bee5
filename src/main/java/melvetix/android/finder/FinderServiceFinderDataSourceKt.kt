@file:JvmName("FinderServiceFinderDataSourceKt")

package melvetix.android.finder

import melvetix.android.core.model.finder.FinderSearch
import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.core.network.model.finder.v2.FinderQuery
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.Sort
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.networking.request.models.finder.GetFinderStoresParams

/**
 * Converts params to FinderQuery to utilize the Finder V2 endpoint
 */
internal fun GetFinderStoresParams.toFinderQuery(): FinderQuery {
  // Radius gets a mile suffix, e.g. value 25 becomes "25mi", and stays null when unset. Each
  // filter's groupId is sent as its keyName. A sort entry is always sent; with no sort chosen its
  // value is empty.
  return FinderQuery(
    coordinate = coordinate,
    retailType = retailType,
    radius = radius?.let { "${it.value}mi" },
    boundingBox = boundingBox,
    filters = filters.map { FinderSearchFilter(keyName = it.groupId, value = it.value) },
    sort = FinderSearchFilter(keyName = "sort", value = sort?.value.orEmpty())
  )
}

/**
 * Converts a finder search response into finder results
 */
internal fun FinderSearch.toFinderResults(
  availableFilters: List<FilterGroup>,
  availableSorts: List<Sort>
): FinderResults = FinderResults(
  dispensaries = dispensaries.map { FinderStoreContext(dispensary = it) },
  campaigns = emptyList(),
  announcement = emptyList(),
  availableFilters = availableFilters,
  availableSorts = availableSorts,
  totalStoresCount = storesCount
)
