/*
 * Generic response envelope with optional payload data and an optional list of server errors.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PickupApiResponseDTO<out T>(
  val data: T? = null,
  val errors: List<PickupApiErrorDTO>? = null,
)
