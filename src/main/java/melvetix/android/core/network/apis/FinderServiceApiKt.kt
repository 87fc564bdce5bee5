/*
 * Turns a FinderQuery into the flat parameter map for the v2 dispensary search and sends the
 * request. Location keys are written first, then aggregation filters, then the sort. The map is
 * wrapped in QueryHashMap before the raw interface call.
 */
package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.model.ext.isValid
import melvetix.android.core.network.common.QueryHashMap
import melvetix.android.core.network.model.finder.v2.FinderQuery
import melvetix.android.core.network.model.finder.v2.FinderSearchResultDTO

fun FinderServiceApi.getDispensaries(query: FinderQuery): Single<FinderSearchResultDTO> {
  val paramsMap: MutableMap<String, Any> = mutableMapOf()
  if (query.latLng.isValid()) {
    paramsMap["center_lat"] = query.latLng.latitude.toString()
    paramsMap["center_lon"] = query.latLng.longitude.toString()
    paramsMap["geo_query_type"] = "point"
  }
  if (!query.radius.isNullOrBlank())
    paramsMap["radius"] = query.radius
  // This block runs after the point block, so a bounding box overwrites its center and
  // geo_query_type, while any radius stays. Min and max make the corner order irrelevant:
  // northeast (40, -73) and southwest (39, -74) give "-74.0,39.0,-73.0,40.0", which is min lon,
  // min lat, max lon, max lat.
  if (query.boundingBox != null) {
    paramsMap["boundingbox"] =
        Math.min(query.boundingBox.northeast.longitude, query.boundingBox.southwest.longitude).toString() +
          "," + Math.min(query.boundingBox.northeast.latitude, query.boundingBox.southwest.latitude).toString() +
          "," + Math.max(query.boundingBox.northeast.longitude, query.boundingBox.southwest.longitude).toString() +
          "," + Math.max(query.boundingBox.northeast.latitude, query.boundingBox.southwest.latitude).toString()
    paramsMap["center_lat"] = query.boundingBox.center.latitude.toString()
    paramsMap["center_lon"] = query.boundingBox.center.longitude.toString()
    paramsMap["geo_query_type"] = "bounding-box"
  }
  addFilters(query, paramsMap)
  addSort(query, paramsMap)

  return getDispensaries(QueryHashMap(paramsMap))
}

private fun addFilters(query: FinderQuery, queryMap: MutableMap<String, Any>) {
  val filters = mutableListOf<String>()
  query.retailType?.let {
    filters.add("retail_type_terms_agg:" + it.key())
  }

  query.filters.forEach {
    filters.add(it.keyName + ":" + it.keyValue)
  }

  // The agg key is written only when at least one term exists, so a query with no retail type and
  // no filters sends no agg.
  if (filters.isNotEmpty())
    queryMap["agg"] = filters
}

private fun addSort(query: FinderQuery, queryMap: MutableMap<String, Any>) {
  query.sort?.let { sort ->
    queryMap["sort"] = sort.keyValue
  }
}
