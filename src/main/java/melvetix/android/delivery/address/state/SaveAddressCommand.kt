/*
 * Stores a delivery address with the apartment number merged in and marks the form as saved.
 */
package melvetix.android.delivery.address.state

import io.reactivex.Observable
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.delivery.address.DeliveryAddressFormState
import melvetix.android.delivery.address.DeliveryAddressFormStateActions
import melvetix.android.state.SapphireCommand

internal class SaveAddressCommand(
  private val dataSource: UserDeliveryAddressDataSource,
  private val userAddress: UserDeliveryAddress,
  private val apartmentNumber: String?
) : SapphireCommand<DeliveryAddressFormState> {
  /**
   * A null apartment number is stored as an empty address2. Any earlier address2 on userAddress is
   * always replaced.
   */
  override fun actions(): Observable<out (DeliveryAddressFormState) -> DeliveryAddressFormState> {
    val newUserAddress =
      userAddress.copy(
        address = userAddress.address.copy(address2 = apartmentNumber.orEmpty())
      )
    // The saved flag is only set after the data source reports success. A failure reaches the
    // subscriber as a stream error.
    return dataSource
      .saveDeliveryAddress(newUserAddress)
      .toObservable()
      .map { DeliveryAddressFormStateActions.setIsAddressSaved(true) }
  }
}
