/*
 * Keeps the fulfillment state's address in step with storage. Each address the data source emits
 * becomes a setAddress action for as long as the returned stream is subscribed.
 */
package melvetix.android.dispensary.fufillment.state

import io.reactivex.Observable

import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentState
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentStateActions
import melvetix.android.state.SapphireAction
import melvetix.android.state.SapphireCommand

class ObserveDeliveryAddressCommand(private val dataSource: UserDeliveryAddressDataSource) : SapphireCommand<DispensaryFulfillmentState> {
  override fun actions(): Observable<out SapphireAction<DispensaryFulfillmentState>> {
    // This command only stores each address; it does not validate it.
    return dataSource.observeLatestDeliveryAddress().map { address -> DispensaryFulfillmentStateActions.setAddress(address) }
  }
}
