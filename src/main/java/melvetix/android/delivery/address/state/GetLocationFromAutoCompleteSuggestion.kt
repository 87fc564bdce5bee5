/*
 * Turns a picked autocomplete suggestion into a form action by looking up the place by its id and
 * building a delivery address from the place's parts. Missing parts become empty strings, except
 * the coordinate, which stays null.
 */
package melvetix.android.delivery.address.state

import melvetix.android.core.location.LocationLookup
import melvetix.android.core.location.extensions.city
import melvetix.android.core.location.extensions.country
import melvetix.android.core.location.extensions.postalCode
import melvetix.android.core.location.extensions.state
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.delivery.address.DeliveryAddressFormState
import melvetix.android.delivery.address.DeliveryAddressFormStateActions
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Address

/**
 * The id is passed as-is to getPlace, so it must be an id the same LocationLookup can resolve.
 */
internal class GetLocationFromAutoCompleteSuggestion(
  private val id: String,
  private val locationLookup: LocationLookup
) : SapphireCommand<DeliveryAddressFormState> {
  /**
   * There is no onErrorReturn here, so a failed place lookup reaches the subscriber as a stream
   * error rather than as a state action.
   */
  override fun actions() =
    locationLookup
      .getPlace(id)
      .toObservable()
      .map { place ->
        DeliveryAddressFormStateActions.setUserDeliveryAddress(
          UserDeliveryAddress(
            address =
              Address(
                address1 = place.addressComponents?.getAddress1().orEmpty(),
                city = place.addressComponents?.city?.name.orEmpty(),
                state = place.addressComponents?.state?.shortName.orEmpty(),
                country = place.addressComponents?.country?.name.orEmpty(),
                postalCode = place.addressComponents?.postalCode?.name.orEmpty(),
                coordinate =
                  place.location?.let { latLng -> Coordinate(latitude = latLng.latitude, longitude = latLng.longitude) }
              ),
            placeId = place.id.orEmpty()
          )
        )
      }
}
