/*
 * Reads the latest stored delivery address once and hands it to ValidateDeliveryAddressCommand.
 * The actions this command emits are the ones that validation produces for that address.
 */
package melvetix.android.dispensary.fufillment.state

import io.reactivex.Observable

import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentState
import melvetix.android.state.SapphireAction
import melvetix.android.state.SapphireCommand

class InitialValidateDeliveryAddressCommand(
  private val dispensaryId: Long,
  private val deliveryAddressDataSource: UserDeliveryAddressDataSource,
  private val dispensaryApiClient: DispensaryApiClient
) : SapphireCommand<DispensaryFulfillmentState> {

  override fun actions(): Observable<out SapphireAction<DispensaryFulfillmentState>> {
    // The address source is turned into an Observable so flatMap can splice in the validation
    // command's actions. If the source emits no address, no validation runs and no action is
    // emitted.
    return deliveryAddressDataSource.getLatestDeliveryAddress().toObservable().flatMap { userDeliveryAddress ->
      ValidateDeliveryAddressCommand(dispensaryApiClient, dispensaryId, userDeliveryAddress).actions()
    }
  }
}
