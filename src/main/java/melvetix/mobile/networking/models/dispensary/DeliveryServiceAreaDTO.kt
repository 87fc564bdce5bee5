/*
 * Carries a delivery fee, order minimum and duration bounds, decoded with kotlinx.serialization.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Missing keys stay null, and toDeliveryServiceArea turns each null into zero.
 */
@Serializable
data class DeliveryServiceAreaDTO(
    val fee: Double? = null,
    val orderMinimum: Double? = null,
    val deliveryDurationMaximum: Int? = null,
    val deliveryDurationMinimum: Int? = null,
)
