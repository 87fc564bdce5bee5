/*
 * Sealed Throwable errors for address validation, so a when over them covers exactly the
 * delivery-zone and empty-address cases.
 */
package melvetix.android.ui.common.compose.delivery

sealed class DeliveryAddressValidationError(message: String) : Throwable(message) {
  class DeliveryZoneError(message: String) : DeliveryAddressValidationError(message)
  class EmptyAddressError(message: String) : DeliveryAddressValidationError(message)
}
