/*
 * Builds the first address line from the house number and street parts of a place.
 */
package melvetix.android.delivery.address.state

import com.google.android.libraries.places.api.model.AddressComponents
import melvetix.android.core.location.extensions.street
import melvetix.android.core.location.extensions.streetNumber

internal fun AddressComponents.getAddress1(): String {
  val streetNumber = streetNumber?.name.orEmpty()
  val street = street?.shortName.orEmpty()
  return when {
    // For example, "12" and "Main St" give "12 Main St". A number with no street gives "".
    streetNumber.isNotBlank() && street.isNotBlank() -> "$streetNumber $street"
    street.isNotBlank() -> street
    else -> ""
  }
}
