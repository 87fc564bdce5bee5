/*
 * Holds latitude and longitude read from JSON; either may be null.
 */
package melvetix.android.core.network.model.geoip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoIpCoordinatesDTO(
  val latitude: Double?,
  val longitude: Double?,
)
