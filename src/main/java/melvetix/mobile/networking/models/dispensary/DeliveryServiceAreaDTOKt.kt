@file:JvmName("DeliveryServiceAreaDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.dispensary.DeliveryServiceArea

/**
 * Nulls collapse to zero, so an absent fee or duration is indistinguishable from a real zero
 * afterwards.
 */
fun DeliveryServiceAreaDTO.toDeliveryServiceArea(): DeliveryServiceArea {
    return DeliveryServiceArea(
        fee = this.fee ?: 0.0, // Default value if null
        orderMinimum = this.orderMinimum ?: 0.0, // Default value if null
        deliveryDurationMaximum = this.deliveryDurationMaximum ?: 0, // Default value if null
        deliveryDurationMinimum = this.deliveryDurationMinimum ?: 0, // Default value if null
    )
}
