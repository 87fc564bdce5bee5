/*
 * Maps a delivery address validation state to display values: error text, background and tint
 * colors, and an optional icon resource id chosen through the isValid and isInValid extensions.
 */
package melvetix.android.ui.common.compose.delivery

import androidx.compose.ui.graphics.Color
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.common.R

class DeliveryAddressValidationViewModel(
    val validationState: DeliveryAddressValidationState = DeliveryAddressValidationState.DEFAULT,
) {

    /**
     * Falls back to an empty string when the state has no error or the error has no message.
     */
    val errorMessage: String get() = validationState.error?.message ?: ""

    val validationColor: Color
        get() = if (validationState is DeliveryAddressValidationState.INVALID) {
            Botanic.Color.error
        } else {
            Botanic.Color.surfaceBackground
        }

    /**
     * Unlike validationColor, VALID is tinted green here, while DEFAULT and SKIPPED both stay
     * neutral.
     */
    val tintColor: Color
        get() = when (validationState) {
            DeliveryAddressValidationState.DEFAULT -> Botanic.Color.surfaceBackground
            DeliveryAddressValidationState.SKIPPED -> Botanic.Color.surfaceBackground
            is DeliveryAddressValidationState.INVALID -> Botanic.Color.error
            DeliveryAddressValidationState.VALID -> Botanic.Color.green
        }

    fun getValidationImage(): Int? = when {
        isValid() -> R.drawable.ic_check_circle_outline_2
        isInValid() -> R.drawable.ic_baseline_error_outline_24
        else -> null
    }
}
