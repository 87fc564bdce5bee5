/*
 * Maps a server validation result onto the UI validation state.
 */
package melvetix.android.delivery.address.state

import melvetix.android.core.model.dispensary.DeliveryAddressValidationResult
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationError
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState

internal fun DeliveryAddressValidationResult.toAddressValidationState() =
  when (result) {
    true -> DeliveryAddressValidationState.VALID
    // Only the first error is kept. With no errors, the zone error carries an empty message.
    false -> DeliveryAddressValidationState.INVALID(DeliveryAddressValidationError.DeliveryZoneError(errors.firstOrNull().orEmpty()))
  }
