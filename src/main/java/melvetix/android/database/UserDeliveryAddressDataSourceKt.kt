/*
 * Maps between the stored delivery-address row and the UserDeliveryAddress model. A round trip is
 * not exact: a null address2 comes back as "", a missing coordinate comes back as 0.0, 0.0, and a
 * null createdAt comes back as the time of saving.
 */
package melvetix.android.database

import java.time.ZonedDateTime
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.database.user.UserDeliveryAddressEntity
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address

fun UserDeliveryAddressEntity.toUserDeliveryAddress() =
  UserDeliveryAddress(
      id = id,
      placeId = placeId,
      address =
          Address(
              address1 = address1,
              address2 = address2 ?: "",
              city = city,
              state = state,
              postalCode = postalCode,
              country = country,
              coordinate =
                  Coordinate(
                      latitude = latitude,
                      longitude = longitude,
                  )
          ),
      createdAt = createdAt,
  )

/**
 * When the coordinate is null, 0.0 is stored, so reading it back gives Coordinate(0.0, 0.0) rather
 * than null.
 */
fun UserDeliveryAddress.toDTO() =
  UserDeliveryAddressEntity(
      id = id,
      placeId = placeId,
      address1 = address.address1,
      address2 = address.address2,
      city = address.city,
      state = address.state,
      postalCode = address.postalCode,
      country = address.country,
      latitude = address.coordinate?.latitude ?: 0.0,
      longitude = address.coordinate?.longitude ?: 0.0,
      createdAt = createdAt ?: ZonedDateTime.now(),
  )
