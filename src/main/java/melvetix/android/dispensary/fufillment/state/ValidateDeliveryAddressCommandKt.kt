/*
 * Maps the API's boolean validation result to the UI validation state that
 * ValidateDeliveryAddressCommand stores.
 */
@file:JvmName("ValidateDeliveryAddressCommandKt")

package melvetix.android.dispensary.fufillment.state

import melvetix.android.core.model.dispensary.DeliveryAddressValidationResult
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationError
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState

fun DeliveryAddressValidationResult.toAddressValidationState(): DeliveryAddressValidationState {
  return when (result) {
    true -> DeliveryAddressValidationState.VALID
    // Only the first error message is kept. For example, errors ["x", "y"] gives
    // DeliveryZoneError("x"), and an empty errors list gives an empty string.
    false -> DeliveryAddressValidationState.INVALID(DeliveryAddressValidationError.DeliveryZoneError(errors.firstOrNull() ?: ""))
  }
}
