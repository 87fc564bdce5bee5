/*
 * Decodes a delivery area's fee, order minimum and duration bounds as nullable fields, then maps
 * them to the domain DeliveryServiceArea.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable
import melvetix.mobile.models.dispensary.DeliveryServiceArea

@Serializable
data class DeliveryServiceAreaDTO(
    val fee: Double? = null,
    val orderMinimum: Double? = null,
    val deliveryDurationMaximum: Int? = null,
    val deliveryDurationMinimum: Int? = null
)

/**
 * Each null becomes zero, so a missing fee and a fee of 0.0 map alike.
 */
fun DeliveryServiceAreaDTO.toServiceArea() = DeliveryServiceArea(
    fee = this.fee ?: 0.0,
    orderMinimum = this.orderMinimum ?: 0.0,
    deliveryDurationMaximum = this.deliveryDurationMaximum ?: 0,
    deliveryDurationMinimum = this.deliveryDurationMinimum ?: 0
)
