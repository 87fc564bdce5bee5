/*
 * Describes how an order at one dispensary will be fulfilled, and adds stream filters that fire
 * only when a loaded value changes. Each filter first drops emissions whose watched field equals
 * the previous one. It then drops the NONE placeholder, so subscribers see each newly loaded
 * dispensary or service area once per change.
 */
package melvetix.android.dispensary.fufillment

import io.reactivex.Observable
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.ordering.OrderMethod

data class DispensaryFulfillmentState(
        val dispensary: Dispensary = Dispensary.NONE,
        val fulfillmentMethod: OrderMethod = OrderMethod.PICKUP,
        val address: UserDeliveryAddress? = null,
        val addressValidationState: DeliveryAddressValidationState = DeliveryAddressValidationState.DEFAULT,
        val deliveryServiceArea: DeliveryServiceArea = DeliveryServiceArea.NONE,
)

fun Observable<DispensaryFulfillmentState>.onDispensaryLoaded() =
  distinctUntilChanged(DispensaryFulfillmentState::dispensary)
    .filter { it.dispensary != Dispensary.NONE }

fun Observable<DispensaryFulfillmentState>.onDeliveryServiceAreaLoaded() =
  distinctUntilChanged(DispensaryFulfillmentState::deliveryServiceArea)
    .filter { it.deliveryServiceArea != DeliveryServiceArea.NONE }
