package melvetix.android.delivery.address.state

import com.google.android.libraries.places.api.model.AddressComponents
import melvetix.android.core.location.extensions.getStreet
import melvetix.android.core.location.extensions.getStreetNumber

/**
 * Example: "12" and "Main St" give "12 Main St". A number without a street gives an empty string.
 */
internal fun AddressComponents.getAddress1(): String {
  val streetNumber = getStreetNumber()?.name.orEmpty()
  val street = getStreet()?.shortName.orEmpty()
  return when {
    streetNumber.isNotBlank() && street.isNotBlank() -> "$streetNumber $street"
    street.isNotBlank() -> street
    else -> ""
  }
}
