/*
 * Predicates on the view model's validation state: VALID is matched by equality, INVALID by type,
 * and getValidationImage depends on both.
 */
@file:JvmName("DeliveryAddressValidationViewModelKt")

package melvetix.android.ui.common.compose.delivery

fun DeliveryAddressValidationViewModel.isValid(): Boolean {
    return validationState == DeliveryAddressValidationState.VALID
}

fun DeliveryAddressValidationViewModel.isInValid(): Boolean {
    return validationState is DeliveryAddressValidationState.INVALID
}
