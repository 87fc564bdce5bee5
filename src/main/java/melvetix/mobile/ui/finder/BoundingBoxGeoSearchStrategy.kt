/*
 * A search strategy over a map bounding box, searching from the box's center.
 */
package melvetix.mobile.ui.finder

import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate

data class BoundingBoxGeoSearchStrategy(
    val boundingBox: BoundingBox,
) : FinderGeoSearchStrategy() {
    override val searchCenter: Coordinate = boundingBox.center
}
