/*
 * Asks the dispensary API whether a given address can be served by one dispensary, and turns the
 * answer into state updates. The returned stream emits one composite action per API result. That
 * action carries both the validation state, mapped through toAddressValidationState, and the
 * service area the API returned.
 */
package melvetix.android.dispensary.fufillment.state

import io.reactivex.Observable

import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentState
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentStateActions
import melvetix.android.state.CompositeAction
import melvetix.android.state.SapphireAction
import melvetix.android.state.SapphireCommand

class ValidateDeliveryAddressCommand(
  private val apiClient: DispensaryApiClient,
  private val dispensaryId: Long,
  private val userDeliveryAddress: UserDeliveryAddress
) : SapphireCommand<DispensaryFulfillmentState> {
  override fun actions(): Observable<out SapphireAction<DispensaryFulfillmentState>> {
    // An API error passes through as an error on the returned stream, and no action is emitted for
    // it.
    return apiClient.validateDeliveryAddress(dispensaryId, userDeliveryAddress)
      .toObservable()
      .map { deliveryAddressValidationResult ->
        CompositeAction(
          DispensaryFulfillmentStateActions.setAddressValidationState(deliveryAddressValidationResult.toAddressValidationState()),
          DispensaryFulfillmentStateActions.setDeliveryServiceArea(deliveryAddressValidationResult.serviceArea)
        )
      }
  }
}
