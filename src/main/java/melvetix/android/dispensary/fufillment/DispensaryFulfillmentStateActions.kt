/*
 * Builds reducer functions that each replace one field of a DispensaryFulfillmentState through
 * copy and leave the rest unchanged. Callers get a function instead of a new state, so the change
 * can be applied later to whatever state is current. Nothing here checks the value passed in.
 */
package melvetix.android.dispensary.fufillment

import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.ordering.OrderMethod

object DispensaryFulfillmentStateActions {

    fun setDispensary(dispensary: Dispensary): (DispensaryFulfillmentState) -> DispensaryFulfillmentState =
            { state -> state.copy(dispensary = dispensary) }

    fun setFulfillmentMethod(fulfillmentMethod: OrderMethod): (DispensaryFulfillmentState) -> DispensaryFulfillmentState =
            { state -> state.copy(fulfillmentMethod = fulfillmentMethod) }

    /**
     * Passing null clears the address, since the field is nullable.
     */
    fun setAddress(address: UserDeliveryAddress?): (DispensaryFulfillmentState) -> DispensaryFulfillmentState =
            { state -> state.copy(address = address) }

    fun setAddressValidationState(addressValidationState: DeliveryAddressValidationState): (DispensaryFulfillmentState) -> DispensaryFulfillmentState =
            { state -> state.copy(addressValidationState = addressValidationState) }

    fun setDeliveryServiceArea(deliveryServiceArea: DeliveryServiceArea): (DispensaryFulfillmentState) -> DispensaryFulfillmentState =
            { state -> state.copy(deliveryServiceArea = deliveryServiceArea) }

}
