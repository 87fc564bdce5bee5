/*
 * Asks the server whether an address can be served by a dispensary and feeds the answer into the
 * form.
 */
package melvetix.android.delivery.address.state

import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.delivery.address.DeliveryAddressFormState
import melvetix.android.delivery.address.DeliveryAddressFormStateActions
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

internal class ValidateDeliveryAddressFormCommand(
  private val apiClient: DispensaryApiClient,
  private val dispensaryId: Long,
  private val userDeliveryAddress: UserDeliveryAddress
) : SapphireCommand<DeliveryAddressFormState> {
  /**
   * The stream first emits InProgress. A response then sets the validation state, the service area
   * and Success together in one CompositeAction. A failed call becomes a single Error load-state
   * action, which leaves the earlier validation state and service area unchanged.
   */
  override fun actions() =
    apiClient
      .validateDeliveryAddress(dispensaryId, userDeliveryAddress)
      .toObservable()
      .map<(DeliveryAddressFormState) -> DeliveryAddressFormState> { result ->
        CompositeAction(
          DeliveryAddressFormStateActions.setAddressValidationState(result.toAddressValidationState()),
          DeliveryAddressFormStateActions.setDeliveryServiceArea(result.serviceArea),
          DeliveryAddressFormStateActions.setAddressValidationLoadState(LoadState.Success)
        )
      }
      .onErrorReturn { DeliveryAddressFormStateActions.setAddressValidationLoadState(LoadState.Error(it)) }
      .startWith(DeliveryAddressFormStateActions.setAddressValidationLoadState(LoadState.InProgress))
}
