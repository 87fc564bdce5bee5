/*
 * Drives a delivery address form over a shared store: user edits and suggestion choices are
 * dispatched as actions, and loading, validating and saving run as commands through store.run. The
 * store's state stream is sliced into per-field streams that are delivered on the main thread for
 * the UI. initialize should be called first. It sets the dispensary when one is given and starts
 * the autocomplete pipeline and the saved-address load, returning one disposable that owns both.
 * An enabled flag in state gates suggestions: typing turns it on and choosing a suggestion turns
 * it off.
 */
package melvetix.android.delivery.address

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import melvetix.android.core.ResourceProvider
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.location.LocationLookup
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.delivery.address.state.GetLocationFromAutoCompleteSuggestion
import melvetix.android.delivery.address.state.LoadAddressCommand
import melvetix.android.delivery.address.state.LoadAutoCompleteSuggestions
import melvetix.android.delivery.address.state.SaveAddressCommand
import melvetix.android.delivery.address.state.ValidateDeliveryAddressFormCommand
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.run
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationError
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationViewModel
import melvetix.android.ui.delivery.R
import melvetix.mobile.models.dispensary.Dispensary

/**
 * Keeps no mutable state of its own; every value it reads comes from store.state at the moment of
 * the call.
 */
class DeliveryAddressFormViewModel(
        private val store: DeliveryAddressFormStore,
        private val locationLookup: LocationLookup,
        private val dataSource: UserDeliveryAddressDataSource,
        private val dispensaryApiClient: DispensaryApiClient,
        private val resourceProvider: ResourceProvider
) {
  /**
   * A null dispensary or Dispensary.NONE leaves the store's dispensary unchanged. The caller must
   * dispose the returned composite to stop both the suggestion pipeline and the address load.
   */
  fun initialize(dispensary: Dispensary?): Disposable {
    if (dispensary != null && dispensary != Dispensary.NONE) {
      store.dispatch(DeliveryAddressFormStateActions.setDispensary(dispensary))
    }

    val addressUpdatesDisposable = CompositeDisposable()
    addressUpdatesDisposable += handleLoadAutoCompleteSuggestions()
    addressUpdatesDisposable += loadExistingAddress()

    return addressUpdatesDisposable
  }

  fun getCurrentDeliveryServiceArea() = store.state.deliveryServiceArea
  fun getCurrentAddressValidationState() = store.state.addressValidationState

  /**
   * Emits when address validation is successful or validation is skipped.
   */
  fun onValidationSuccess(): Observable<Unit> {
    // Keying distinctUntilChanged on the validation state means repeated VALID states emit once. A
    // sequence of VALID, INVALID, VALID emits twice.
    return store.observeState()
        .distinctUntilChanged { state -> state.addressValidationState }
        .filter { state ->
          state.addressValidationState == DeliveryAddressValidationState.VALID
              || state.addressValidationState == DeliveryAddressValidationState.SKIPPED
        }
        .map { Unit }
  }

  fun saveDeliveryAddress(): CompositeDisposable {
    val disposables = CompositeDisposable()

    // A blank field such as "   " sets INVALID with the empty-address message and returns an empty
    // composite, so neither validation nor saving is started.
    if (store.state.streetAddressField.isBlank()) {
      setInvalidValidationResult()
      return disposables
    }

    // With no dispensary there is nothing to validate against, so the state is set to SKIPPED,
    // which onValidationSuccess treats as success.
    if (store.state.dispensary == Dispensary.NONE) {
      store.dispatch(DeliveryAddressFormStateActions.setAddressValidationState(DeliveryAddressValidationState.SKIPPED))
    } else {
      disposables += store.run(
          ValidateDeliveryAddressFormCommand(
              dispensaryApiClient,
              store.state.dispensary.id,
              store.state.userDeliveryAddress
          )
      )
    }

    // The save command is started right after validation is started. This method does not wait for
    // the validation result before running it.
    val address = store.state.userDeliveryAddress
    val apartment = store.state.apartmentNumberField
    disposables += store.run(SaveAddressCommand(dataSource, address, apartment))

    return disposables
  }


  private fun setInvalidValidationResult() {
    store.dispatch(
        DeliveryAddressFormStateActions.setAddressValidationState(
            DeliveryAddressValidationState.INVALID(
                DeliveryAddressValidationError.EmptyAddressError(resourceProvider.getString(R.string.invalid_address_message)
                )
            )
        )
    )
  }

  /**
   * Only a truly empty string resets validation to DEFAULT; whitespace-only text keeps the current
   * validation state. Any edit re-enables suggestions for the autocomplete pipeline.
   */
  fun setStreetAddress(address: String) {
    if (address.isEmpty()) {
      resetAddressValidationState()
    }
    store.dispatch(
        CompositeAction(
            DeliveryAddressFormStateActions.setStreetAddressField(address),
            DeliveryAddressFormStateActions.setIsAutoCompleteSuggestionsEnabled(true)
        )
    )
  }

  private fun resetAddressValidationState() {
    store.dispatch(
        DeliveryAddressFormStateActions.setAddressValidationState(DeliveryAddressValidationState.DEFAULT)
    )
  }

  fun setApartmentNumber(apartmentNumber: String) {
    store.dispatch(DeliveryAddressFormStateActions.setApartmentNumberField(apartmentNumber))
  }

  /**
   * With no suggestions loaded, no state changes and Disposables.empty() is returned.
   */
  fun selectFirstSuggestion(): Disposable {
    return store.state.autoCompleteSuggestions.firstOrNull()?.let { selectSuggestion(it) }
        ?: Disposables.empty()
  }

  /**
   * The returned disposable owns the location lookup for suggestion.id. Validation is reset
   * because the field now holds new text that has not been checked.
   */
  fun selectSuggestion(suggestion: AutoCompleteLocation): Disposable {
    store.dispatch(
        CompositeAction(
            DeliveryAddressFormStateActions.setAutoCompleteSuggestions(emptyList()),
            DeliveryAddressFormStateActions.setIsAutoCompleteSuggestionsEnabled(false),
            DeliveryAddressFormStateActions.setStreetAddressField(suggestion.text)
        )
    )

    resetAddressValidationState()

    return store.run(GetLocationFromAutoCompleteSuggestion(suggestion.id, locationLookup))
  }

  fun resetAutoCompleteSuggestionState() {
    // setting the street address to blank also resets the address validation state.
    setStreetAddress("")

    // Returning the load state to Init and emptying the list makes the suggestion area look as
    // though no lookup had run.
    store.dispatch(
        CompositeAction(
            DeliveryAddressFormStateActions.setAutoCompleteLoadState(LoadState.Init),
            DeliveryAddressFormStateActions.setAutoCompleteSuggestions(emptyList())
        )
    )
  }

  private fun handleLoadAutoCompleteSuggestions(): Disposable {
    // Typing re-enables suggestions, and choosing one disables them again, so a street field set
    // from a chosen suggestion never triggers its own lookup. The filter comes after the wait, so
    // a choice or a clear within it replaces the typed text and no lookup starts for that text.
    // switchMap drops a pending lookup's results once newer text arrives.
    return store.observeState().run {
      // For example, typing "12" and then "123 Ma" within 500 ms produces a single lookup for "123
      // Ma" once typing has paused for half a second.
      this.onStreetAddressFieldChanged()
          // wait for typing to pause before looking up suggestions
          .debounce(500, TimeUnit.MILLISECONDS)
          .filter { it.isAutoCompleteSuggestionsEnabled && it.streetAddressField.isNotBlank() }
          .switchMap { state ->
            LoadAutoCompleteSuggestions(
                locationLookup,
                state.streetAddressField
            ).actions()
          }
          .subscribe { action -> store.dispatch(action) }
    }
  }

  /**
   * Runs once per initialize call; the command fills the form from the stored address.
   */
  private fun loadExistingAddress(): Disposable {
    return store.run(LoadAddressCommand(dataSource))
  }

  /**
   * The label follows the progress of the validation request, not its result.
   */
  private fun getConfirmButtonText(state: DeliveryAddressFormState): String {
    return if (state.addressValidationLoadState.inProgress) {
      resourceProvider.getString(R.string.confirming_address)
    } else {
      resourceProvider.getString(R.string.confirm_address)
    }
  }

  /**
   * Each of these streams is built at construction and subscribes to the store independently of
   * the others. Keying on the validation load state means the label changes only when that state
   * changes.
   */
  val confirmButtonText = store.observeState()
      .distinctUntilChanged { s -> s.addressValidationLoadState }
      .map(this::getConfirmButtonText)
      .observeOnMainThread()

  /**
   * Enabled exactly when the label reads confirm_address, so the button is off while a validation
   * request is in progress.
   */
  val isConfirmButtonEnabled = store.observeState()
      .distinctUntilChanged { s -> s.addressValidationLoadState }
      .map { !it.addressValidationLoadState.inProgress }
      .observeOnMainThread()

  val streetAddress = store.observeState()
      .onStreetAddressFieldChanged()
      .map { it.streetAddressField }
      .observeOnMainThread()

  /**
   * Wraps each distinct validation state for the shared validation UI.
   */
  val validationModel = store.observeState()
      .distinctUntilChanged { s -> s.addressValidationState }
      .map { DeliveryAddressValidationViewModel(it.addressValidationState) }
      .observeOnMainThread()

  val apartmentNumber = store.observeState()
      .distinctUntilChanged { s -> s.apartmentNumberField }
      .map { it.apartmentNumberField }
      .observeOnMainThread()

  val autoCompleteSuggestion = store.observeState()
      .distinctUntilChanged { s -> s.autoCompleteSuggestions }
      .map { it.autoCompleteSuggestions }
      .observeOnMainThread()

  /**
   * Emits true while the latest autocomplete load state is an error, and emits only when that load
   * state changes.
   */
  val showError =
      store.observeState()
          .distinctUntilChanged { oldState -> oldState.autoCompleteLoadState }
          .map { state -> state.autoCompleteLoadState.isError }
          .observeOnMainThread()
}
