/*
 * Validation status of the address; only INVALID carries an error.
 */
package melvetix.android.ui.common.compose.delivery

sealed class DeliveryAddressValidationState {
  object DEFAULT : DeliveryAddressValidationState()
  object VALID : DeliveryAddressValidationState()
  object SKIPPED : DeliveryAddressValidationState()
  data class INVALID(val error: DeliveryAddressValidationError) : DeliveryAddressValidationState()
}

/**
 * Members win over extensions, so inside the INVALID branch error reads the data class property
 * rather than calling this getter again.
 */
val DeliveryAddressValidationState.error: DeliveryAddressValidationError?
  get() {
    return when (this) {
      is DeliveryAddressValidationState.INVALID -> error
      else -> null
    }
  }
