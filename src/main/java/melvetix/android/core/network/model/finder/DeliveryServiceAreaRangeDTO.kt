/*
 * Holds a delivery area's fee, order-minimum and delivery-duration ranges as Moshi parses them,
 * and collapses each range into one value of a DeliveryServiceArea.
 */
package melvetix.android.core.network.model.finder

import com.squareup.moshi.JsonClass

import melvetix.mobile.models.dispensary.DeliveryServiceArea

@JsonClass(generateAdapter = true)
data class DeliveryServiceAreaRangeDTO(
    val minFee: Double?,
    val maxFee: Double?,
    val minOrderMinimum: Double?,
    val maxOrderMinimum: Double?,
    val minDeliveryDurationMinimum: Double?,
    val maxDeliveryDurationMaximum: Double?
)

fun DeliveryServiceAreaRangeDTO.toDeliveryServiceArea(): DeliveryServiceArea {
    /**
     * Fee and order minimum use the upper bound of their range and fall back to
     * DeliveryServiceArea.NONE when null; durations are truncated toward zero by toInt, so 44.9
     * becomes 44, and null becomes 0.
     */
    return DeliveryServiceArea(
        fee = maxFee ?: DeliveryServiceArea.NONE.fee,
        orderMinimum = maxOrderMinimum ?: DeliveryServiceArea.NONE.orderMinimum,
        deliveryDurationMaximum = maxDeliveryDurationMaximum?.toInt() ?: 0,
        deliveryDurationMinimum = minDeliveryDurationMinimum?.toInt() ?: 0
    )
}
