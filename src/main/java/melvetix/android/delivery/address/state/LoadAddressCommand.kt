/*
 * Fills the form from the most recently saved delivery address.
 */
package melvetix.android.delivery.address.state

import io.reactivex.Observable
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.delivery.address.DeliveryAddressFormState
import melvetix.android.delivery.address.DeliveryAddressFormStateActions
import melvetix.android.state.CompositeAction
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.dispensary.AddressLayout
import melvetix.mobile.models.dispensary.format

internal class LoadAddressCommand(
  private val dataSource: UserDeliveryAddressDataSource
) : SapphireCommand<DeliveryAddressFormState> {
  /**
   * Each stored address is expanded into three actions in a fixed order.
   */
  override fun actions() =
    dataSource
      .getLatestDeliveryAddress()
      .toObservable()
      .flatMap(::setAddress)

  /**
   * Autocomplete suggestions are turned off before the street field is written, and turned back on
   * afterwards, so the programmatic text change happens while suggestions are disabled. The street
   * field gets a single-line format without street 2, because street 2 goes into the apartment
   * field instead.
   */
  private fun setAddress(address: UserDeliveryAddress) =
    Observable.just(
      DeliveryAddressFormStateActions.setIsAutoCompleteSuggestionsEnabled(false),
      CompositeAction(
        DeliveryAddressFormStateActions.setUserDeliveryAddress(address),
        DeliveryAddressFormStateActions.setStreetAddressField(address.address.format(AddressLayout.SINGLE_LINE, withStreet2 = false)),
        DeliveryAddressFormStateActions.setApartmentNumberField(address.address.address2)
      ),
      DeliveryAddressFormStateActions.setIsAutoCompleteSuggestionsEnabled(true)
    )
}
