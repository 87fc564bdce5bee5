/*
 * Maps the network DTO into the app's validation result model.
 */
package melvetix.android.core.network.model.dispensary

import melvetix.android.core.model.dispensary.DeliveryAddressValidationResult

/**
 * Violations are reduced to their message text, and the nullable area is converted as is.
 */
fun DeliveryAddressValidationResultDTO.toDeliveryAddressValidationResult(): DeliveryAddressValidationResult =
  DeliveryAddressValidationResult(
    result = result,
    validationMessages = violations.map { it.message },
    deliveryServiceArea = deliveryServiceArea.toDeliveryServiceArea(),
  )
