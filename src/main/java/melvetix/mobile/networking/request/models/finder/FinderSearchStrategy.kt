/*
 * Offers three ways to narrow a store search, and each writes its own query parameters into a Ktor
 * ParametersBuilder through apply. A caller picks one strategy and passes the builder to it.
 * Because set replaces any values already stored under a name, the last strategy applied wins for
 * shared keys, while keys set only by an earlier one stay in place.
 */
package melvetix.mobile.networking.request.models.finder

import io.ktor.http.ParametersBuilder
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate
import melvetix.mobile.networking.extensions.setLatLon

sealed class FinderSearchStrategy {

    data class CoordinateGeoSearchStrategy(
        val latLng: Coordinate,
        private val radius: Miles,
    ) : FinderSearchStrategy() {
        override fun apply(params: ParametersBuilder) {
            params.setLatLon(latLng)
            // The radius value is sent with a trailing mi unit suffix in the query string.
            params.set("radius", "${radius.value}mi")
        }
    }

    data class BoundingBoxGeoSearchStrategy(
        private val boundingBox: BoundingBox,
    ) : FinderSearchStrategy() {
        override fun apply(params: ParametersBuilder) {
            // The northeast corner supplies the top latitude and right longitude, and the
            // southwest corner supplies the bottom and left edges.
            params.set("top_lat", boundingBox.northeast.latitude.toString())
            params.set("right_lon", boundingBox.northeast.longitude.toString())
            params.set("bottom_lat", boundingBox.southwest.latitude.toString())
            params.set("left_lon", boundingBox.southwest.longitude.toString())
        }
    }

    data class OrganizationIdFinderSearchStrategy(
        private val organizationId: Long,
    ) : FinderSearchStrategy() {
        override fun apply(params: ParametersBuilder) {
            // The bracketed key is an array-style parameter, but set leaves exactly one id under
            // it.
            params.set("organization_ids[]", organizationId.toString())
        }
    }

    // Writes this strategy's search parameters into the request query.
    abstract fun apply(params: ParametersBuilder)
}
