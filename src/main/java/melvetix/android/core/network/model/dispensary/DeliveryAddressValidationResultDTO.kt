/*
 * Holds the address validation verdict as it arrives from the network.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

/**
 * Defaults let absent fields decode as false, empty or null.
 */
@JsonClass(generateAdapter = true)
data class DeliveryAddressValidationResultDTO(
  val result: Boolean = false,
  val violations: List<ViolationsDTO> = emptyList(),
  val deliveryServiceArea: DeliveryServiceAreaDTO? = null,
)
