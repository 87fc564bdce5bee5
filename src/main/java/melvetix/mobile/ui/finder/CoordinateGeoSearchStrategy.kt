/*
 * Searches around one coordinate, which is also the search center, within a radius that defaults
 * to 20 miles.
 */
package melvetix.mobile.ui.finder

import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.Coordinate

data class CoordinateGeoSearchStrategy(
    val latLng: Coordinate,
    val radius: Miles = Miles(20.0),
) : FinderGeoSearchStrategy() {
    override val searchCenter: Coordinate = latLng
}
