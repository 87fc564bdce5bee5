/*
 * Fetches autocomplete suggestions for a query and reports progress as load-state actions.
 */
package melvetix.android.delivery.address.state

import melvetix.android.core.location.LocationLookup
import melvetix.android.delivery.address.DeliveryAddressFormState
import melvetix.android.delivery.address.DeliveryAddressFormStateActions
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

internal class LoadAutoCompleteSuggestions(private val locationLookup: LocationLookup, private val query: String) :
  SapphireCommand<DeliveryAddressFormState> {
  /**
   * InProgress is emitted first. A result gives the suggestions together with Success in one
   * CompositeAction, and a failure becomes an Error action, so the stream ends normally.
   */
  override fun actions() =
    locationLookup
      .autoCompleteLocation(query)
      .toObservable()
      .map<(DeliveryAddressFormState) -> DeliveryAddressFormState> { addresses ->
        CompositeAction(
          DeliveryAddressFormStateActions.setAutoCompleteSuggestions(addresses),
          DeliveryAddressFormStateActions.setAutoCompleteLoadState(LoadState.Success)
        )
      }
      .onErrorReturn { DeliveryAddressFormStateActions.setAutoCompleteLoadState(LoadState.Error(it)) }
      .startWith(DeliveryAddressFormStateActions.setAutoCompleteLoadState(LoadState.InProgress))
}
