/*
 * Address validation outcome: result defaults to false, errors to an empty list, and serviceArea
 * to DeliveryServiceArea.NONE.
 */
package melvetix.android.core.model.dispensary

import melvetix.mobile.models.dispensary.DeliveryServiceArea

data class DeliveryAddressValidationResult(
    val result: Boolean = false,
    val errors: List<String> = listOf(),
    val serviceArea: DeliveryServiceArea = DeliveryServiceArea.NONE
)
