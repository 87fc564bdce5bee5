/*
 * Coordinate pair from the network; either part may be missing.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LatLngDTO(
  public val lat: Double? = null,
  public val lon: Double? = null,
)
