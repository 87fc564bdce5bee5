/*
 * Holds a GeoIP lookup result: a location string, nested coordinates and address parts, all
 * nullable. @Json maps snake_case keys such as state_code to the camelCase properties.
 */
package melvetix.android.core.network.model.geoip

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoIpDTO(
  @Json(name = "formatted_location")
  val formattedLocation: String?,
  val coordinates: GeoIpCoordinatesDTO?,
  val city: String?,
  val state: String?,
  @Json(name = "state_code")
  val stateCode: String?,
  val zip: String?,
  val country: String?,
  @Json(name = "country_code")
  val countryCode: String?,
)
