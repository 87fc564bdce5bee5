/*
 * Serializable customer address; lat and lon default to null, so decoding accepts input lacking
 * coordinates.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class CustomerAddressDTO(
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val lat: Double? = null,
    val lon: Double? = null
)
