/*
 * Maps a possibly null DeliveryServiceAreaDTO to the domain DeliveryServiceArea; JvmName fixes the
 * class name Java callers see.
 */
@file:JvmName("DeliveryServiceAreaDTOKt")

package melvetix.android.core.network.model.dispensary

import melvetix.android.core.network.common.orZero
import melvetix.mobile.models.dispensary.DeliveryServiceArea

/**
 * A null receiver returns NONE. Otherwise only fee, minimum, and the two durations are copied, so
 * id and name are dropped.
 */
fun DeliveryServiceAreaDTO?.toDeliveryServiceArea() = if(this == null) {
    DeliveryServiceArea.NONE
} else {
    DeliveryServiceArea(
        fee = fee.orZero().toDouble(),
        orderMinimum = orderMinimum.orZero().toDouble(),
        deliveryDurationMaximum = deliveryDurationMaximum.orZero().toInt(),
        deliveryDurationMinimum = deliveryDurationMinimum.orZero().toInt()
    )
}
