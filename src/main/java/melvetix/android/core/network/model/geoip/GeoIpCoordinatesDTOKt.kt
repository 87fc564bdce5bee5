/*
 * Returns a Coordinate only when both latitude and longitude are present, and otherwise returns
 * null.
 */
package melvetix.android.core.network.model.geoip

import melvetix.mobile.models.Coordinate

fun GeoIpCoordinatesDTO.toCoordinates(): Coordinate? {
  return if (this.latitude != null && this.longitude != null) {
    Coordinate(
      latitude = this.latitude,
      longitude = this.longitude
    )
  } else {
    null
  }
}
