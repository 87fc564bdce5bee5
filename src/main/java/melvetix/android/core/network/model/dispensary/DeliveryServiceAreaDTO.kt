/*
 * Delivery area fields, all nullable so the JSON may omit or null any of them.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryServiceAreaDTO(
  val id: Long?,
  val name: String?,
  val fee: Double?,
  val orderMinimum: Double?,
  val deliveryDurationMinimum: Double?,
  val deliveryDurationMaximum: Double?
)
