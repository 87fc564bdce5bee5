/*
 * Serializable delivery terms: fee, order minimum, duration bounds and an optional free-delivery
 * threshold in Dollars.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable
import melvetix.mobile.core.money.Dollars

@Serializable
data class DeliveryServiceArea(
    val fee: Double = 0.0,
    val orderMinimum: Double = 0.0,
    val deliveryDurationMaximum: Int = 0,
    val deliveryDurationMinimum: Int = 0,
    val freeDeliveryMinimum: Dollars? = null
) {
    companion object {
        /**
         * All-default instance, with zero amounts and no free-delivery threshold.
         */
        val NONE = DeliveryServiceArea()
    }
}
