/*
 * Turns search inputs into URL query parameters: writeTo always sets lat and lon, then adds
 * filter, skip and take keys only for non-null values.
 */
package melvetix.mobile.networking.models.search

import io.ktor.http.URLBuilder
import melvetix.mobile.models.Coordinate

data class SearchShopParams(
    val coordinate: Coordinate,
    val filters: SearchShopFilters? = null,
    val take: Int? = null,
    val skip: Int? = null,
) {
    fun writeTo(builder: URLBuilder) {
        builder.parameters["lat"] = coordinate.latitude.toString()
        builder.parameters["lon"] = coordinate.longitude.toString()
        filters?.let {
            it.type?.let { builder.parameters["filter[type]"] = it }
            it.strainName?.let { builder.parameters["filter[strain_name]"] = it }
            it.maxDistance?.let { builder.parameters["filter[max_distance]"] = it.toDouble().toString() }
        }
        skip?.let { builder.parameters["skip"] = it.toString() }
        take?.let { builder.parameters["take"] = it.toString() }
    }
}
