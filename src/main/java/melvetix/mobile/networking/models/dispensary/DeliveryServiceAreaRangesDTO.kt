/*
 * Carries the max fee, max order minimum and duration extremes, decoded with
 * kotlinx.serialization.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

/**
 * toDeliveryServiceArea maps maxFee onto fee and nulls to zero, so a null maxFee gives fee 0.0.
 */
@Serializable
data class DeliveryServiceAreaRangesDTO(
    val maxFee: Double? = null,
    val maxOrderMinimum: Double? = null,
    val minDeliveryDurationMinimum: Int? = null,
    val maxDeliveryDurationMaximum: Int? = null,
)
