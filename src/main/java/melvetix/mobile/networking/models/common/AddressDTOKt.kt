/*
 * Maps an AddressDTO to a domain Address, returning null when address1, address2, city and state
 * are all null.
 */
@file:JvmName("AddressDTOKt")

package melvetix.mobile.networking.models.common

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address

public fun AddressDTO.toAddress(): Address? =
  if (address1 == null && address2 == null && city == null && state == null) {
    null
  } else {
    // Null text fields become empty strings, and the coordinate is set only when both lat and lon
    // are present.
    Address(
      address1 = address1.orEmpty(),
      address2 = address2.orEmpty(),
      city = city.orEmpty(),
      state = state.orEmpty(),
      postalCode = zip.orEmpty(),
      country = country.orEmpty(),
      coordinate = if (lat != null && lon != null) Coordinate(
        latitude = lat,
        longitude = lon,
      ) else null,
    )
  }
