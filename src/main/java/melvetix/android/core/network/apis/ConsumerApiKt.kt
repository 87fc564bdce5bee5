/*
 * Adds a searchDeals overload that turns a coordinate, DealFilters and Sort list into the flat
 * query maps the Retrofit endpoint expects, then delegates with the same take and skip.
 */
@file:JvmName("ConsumerApiKt")

package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.model.common.Sort
import melvetix.android.core.network.common.QueryHashMap
import melvetix.android.core.network.model.deal.DealSearchResultDTO
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.menu.DealFilters

fun ConsumerApi.searchDeals(
  location: Coordinate,
  filters: DealFilters,
  sorts: List<Sort> = emptyList(),
  take: Int,
  skip: Int
): Single<DealSearchResultDTO> {
  // Default filters send no filter keys; otherwise only the set fields and non-empty lists become
  // entries.
  val filterParams: QueryHashMap? = if (filters != DealFilters()) {
    QueryHashMap(buildMap<String, Any> {
      filters.active?.let { set("filter[active]", it) }
      filters.maxDistance?.let { set("filter[max_distance]", it) }
      if (filters.categories.isNotEmpty()) set("filter[categories][]", filters.categories)
      if (filters.dispensaries.isNotEmpty()) set("filter[dispensaries]", filters.dispensaries)
    })
  } else {
    null
  }

  val sortParams: QueryHashMap? = if (sorts.isNotEmpty()) {
    QueryHashMap(buildMap<String, Any> {
      sorts.forEachIndexed { index, sort ->
        val value = sort.order ?: return@forEachIndexed
        // A sort with no order is skipped but still uses up its index, so for [a with no order, b
        // with an order] only sort[1][b] is sent.
        put("sort[$index][${sort.key}]", value)
      }
    })
  } else {
    null
  }

  return searchDeals(
    lat = location.latitude,
    lon = location.longitude,
    filters = filterParams ?: QueryHashMap.EMPTY,
    sorts = sortParams ?: QueryHashMap.EMPTY,
    take = take,
    skip = skip,
  )
}
