@file:JvmName("DeliveryServiceAreaRangesDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.dispensary.DeliveryServiceArea

/**
 * Packs bounds into one area: max fee and order minimum, shortest and longest duration; nulls
 * become zero.
 */
fun DeliveryServiceAreaRangesDTO.toDeliveryServiceArea(): DeliveryServiceArea {
    return DeliveryServiceArea(
        fee = this.maxFee ?: 0.0, // Default value if null
        orderMinimum = this.maxOrderMinimum ?: 0.0, // Default value if null
        deliveryDurationMaximum = this.maxDeliveryDurationMaximum ?: 0, // Default value if null
        deliveryDurationMinimum = this.minDeliveryDurationMinimum ?: 0, // Default value if null
    )
}
