/*
 * Fetches finder data from two services: a location-targeted banner ad from ApiOgApi and
 * dispensary search results from FinderServiceApi. Each response is mapped into an app model
 * before it is returned. finderSearch2 turns a FinderQuery into a flat query map, adding only the
 * parts that the query actually has.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single

import melvetix.android.core.ext.toFormattedCoordinate
import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.android.core.model.finder.FinderSearch
import melvetix.android.core.network.apis.ApiOgApi
import melvetix.android.core.network.apis.FinderServiceApi
import melvetix.android.core.network.model.BoundingBoxDTO
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.finder.toFinderBannerAd
import melvetix.android.core.network.model.finder.v2.FinderQuery
import melvetix.android.core.network.model.finder.v2.toFinderSearch
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.RetailType

class FinderApiClient(private val apiOg: ApiOgApi, private val finderService: FinderServiceApi) {

  fun getFinderBannerAd(location: Coordinate, retailType: RetailType): Single<FinderBannerAd> {
    // Latitude and longitude are formatted through toFormattedCoordinate, and the retail type is
    // sent by its key. The response is then converted with toFinderBannerAd.
    return apiOg.mobileBanner(
      latitude = location.latitude.toFormattedCoordinate(),
      longitude = location.longitude.toFormattedCoordinate(),
      retailType = retailType.key()
    ).map {
      it.toFinderBannerAd()
    }
  }

  /**
   * Searches the finder service (v2/dispensaries). The center goes out as lat/lon, the box in
   * BoundingBoxDTO's "lon,lat,lon,lat" form, each filter and the retail type as one "key:value"
   * aggregation in the comma-separated agg parameter, and the sort by its value.
   */
  fun finderSearch2(query: FinderQuery): Single<FinderSearch> {
    val params = buildMap<String, Any> {
      query.latLng?.let {
        put("lat", it.latitude)
        put("lon", it.longitude)
      }
      query.radius?.let { put("radius", it) }
      query.boundingBox?.let {
        put("boundingbox", BoundingBoxDTO(
          southwest = LatLngDTO(it.southwest.latitude, it.southwest.longitude),
          northeast = LatLngDTO(it.northeast.latitude, it.northeast.longitude)
        ).toString())
      }
      // For filters (size, small) and (type, edible) with no retail type, agg becomes
      // "size:small,type:edible". When a retail type is set, it is always appended last.
      val aggregations = query.filters.map { "${it.keyName}:${it.keyValue}" } +
        listOfNotNull(query.retailType?.let { "retail_type_terms_agg:${it.key()}" })
      if (aggregations.isNotEmpty()) put("agg", aggregations.joinToString(","))
      // A null sort, a null sort value or a blank value leaves sort out of the map.
      query.sort?.keyValue?.takeIf { it.isNotBlank() }?.let { put("sort", it) }
    }
    return finderService.getDispensaries(params).map { it.toFinderSearch() }
  }
}
