/*
 * Holds nullable fee, order-minimum and delivery-duration bounds for kotlinx.serialization; an
 * absent property decodes as null.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryServiceAreaRangesDTO(
    val maxFee: Double? = null,
    val maxOrderMinimum: Double? = null,
    val minDeliveryDurationMinimum: Int? = null,
    val maxDeliveryDurationMaximum: Int? = null
)
