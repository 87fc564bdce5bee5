/*
 * Turns each way of scoping a finder query into query parameters. Each subclass writes its own
 * keys into a shared Ktor ParametersBuilder through apply, so a caller picks one strategy and
 * hands it the builder it is filling.
 */
package melvetix.mobile.networking.models.dispensary

import io.ktor.http.ParametersBuilder
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate
import melvetix.mobile.networking.extensions.setLatLon

sealed class FinderSearchStrategy {

    data class BoundingBoxGeoSearchStrategy(
        val boundingBox: BoundingBox
    ) : FinderSearchStrategy() {

        /**
         * Uses the northeast corner for the top and right edges and the southwest corner for the
         * bottom and left edges.
         */
        override fun apply(builder: ParametersBuilder) {
            builder.run {
                set("top_lat", boundingBox.northeast.latitude.toString())
                set("right_lon", boundingBox.northeast.longitude.toString())
                set("bottom_lat", boundingBox.southwest.latitude.toString())
                set("left_lon", boundingBox.southwest.longitude.toString())
            }
        }
    }

    data class OrganizationIdFinderSearchStrategy(
        val organizationId: Long
    ) : FinderSearchStrategy() {

        override fun apply(builder: ParametersBuilder) {
            builder.run {
                set("organization_ids[]", organizationId.toString())
            }
        }
    }

    data class CoordinateGeoSearchStrategy(
        val latLng: Coordinate,
        val radius: Miles
    ) : FinderSearchStrategy() {

        override fun apply(builder: ParametersBuilder) {
            val radiusString = "${radius.value}mi"
            builder.setLatLon(latLng)
            builder.set("radius", radiusString)
        }
    }

    abstract fun apply(builder: ParametersBuilder)
}
