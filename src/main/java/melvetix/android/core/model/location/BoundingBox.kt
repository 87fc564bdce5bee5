/*
 * Describes a rectangular map area by its southwest and northeast corners, plus a center point,
 * and tests whether a coordinate lies inside it.
 */
package melvetix.android.core.model.location

import melvetix.mobile.models.Coordinate

data class BoundingBox(
    val southwest: Coordinate = Coordinate.NONE,
    val northeast: Coordinate = Coordinate.NONE,
    val center: Coordinate = Coordinate.NONE
) {

  /**
   * Bounds are exclusive, so with southwest (0,0) and northeast (10,10), (5,5) is inside but
   * (10,5) is not; NONE accepts every coordinate.
   */
  fun contains(latLng: Coordinate): Boolean = if (this == NONE) {
    true
  } else {
    latLng.latitude < northeast.latitude &&
        latLng.longitude < northeast.longitude &&
        latLng.latitude > southwest.latitude &&
        latLng.longitude > southwest.longitude
  }

  companion object {
    val NONE = BoundingBox()
  }
}
