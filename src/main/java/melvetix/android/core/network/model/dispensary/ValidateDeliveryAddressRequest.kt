/*
 * Carries the customer address to validate as coordinates plus locality fields.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

/**
 * No field has a default, so each must be supplied.
 */
@JsonClass(generateAdapter = true)
data class ValidateDeliveryAddressRequest(
  val city: String,
  val state: String,
  val country: String,
  val postalCode: String,
  val latitude: Double,
  val longitude: Double,
)
