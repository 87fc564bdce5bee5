/*
 * Converts the ranges DTO to a DeliveryServiceArea, replacing each null bound with zero, so a
 * missing maxFee becomes 0.0.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.dispensary.DeliveryServiceArea

fun DeliveryServiceAreaRangesDTO.toServiceArea() = DeliveryServiceArea(
    maxFee = maxFee ?: 0.0,
    maxOrderMinimum = maxOrderMinimum ?: 0.0,
    maxDeliveryDurationMaximum = maxDeliveryDurationMaximum ?: 0,
    minDeliveryDurationMinimum = minDeliveryDurationMinimum ?: 0
)
