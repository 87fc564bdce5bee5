package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.Json

/**
 * Strongly typed DTO for a Location.
 *
 * @property latitude The latitude of the location.
 * @property longitude The longitude of the location.
 */
data class LocationDTO(
  @Json(name = "lat") val latitude: Double?,
  @Json(name = "lon") val longitude: Double?,
)
