/*
 * Converts the backend delivery eligibility DTO into the app's DeliveryEligibility model, copying
 * the flag, rebuilding each violation and mapping the service area only when present.
 */
@file:JvmName("DeliveryEligibilityDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.dispensary.DeliveryEligibility
import melvetix.mobile.models.dispensary.DeliveryViolation

fun DeliveryEligibilityDTO.toDeliveryEligibility(): DeliveryEligibility {
    return DeliveryEligibility(
        result = this.result,
        violations = this.violations.map {
            // Arguments are positional, so type and message must stay in DeliveryViolation's
            // constructor order.
            DeliveryViolation(
                it.type,
                it.message
            )
        },
        deliveryServiceArea = this.deliveryServiceArea?.toDeliveryServiceArea()
    )
}
