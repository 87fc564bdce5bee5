/*
 * Writes shop search criteria as query parameters onto a Ktor URLBuilder: coordinates always,
 * filters and paging only when present.
 */
package melvetix.mobile.networking.models

import io.ktor.http.URLBuilder
import melvetix.mobile.models.Coordinate

data class SearchShopParams(
    private val coordinate: Coordinate,
    private val filters: SearchShopFilters? = null,
    private val take: Int? = null,
    private val skip: Int? = null,
) {
    /**
     * Uses set rather than append, so calling this twice on one builder replaces values instead of
     * duplicating them.
     */
    fun writeTo(url: URLBuilder) {
        url.parameters.set("lat", coordinate.latitude.toString())
        url.parameters.set("lon", coordinate.longitude.toString())

        // Each filter field becomes a bracketed parameter only when non-null.
        filters?.apply {
            type?.let { url.parameters.set("filter[type]", it) }
            strainName?.let { url.parameters.set("filter[strain_name]", it) }
            maxDistance?.let { url.parameters.set("filter[max_distance]", it.toString()) }
        }

        skip?.let {
            url.parameters.set("skip", it.toString())
        }

        take?.let {
            url.parameters.set("take", it.toString())
        }
    }
}
