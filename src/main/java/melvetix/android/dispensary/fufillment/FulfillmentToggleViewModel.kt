/*
 * Backs a pickup/delivery toggle by dispatching actions to a DispensaryFulfillmentStore and
 * exposing main-thread Observables derived from its state: the selected method, a one-line
 * address, a validation view model and a subtitle for each toggle. initialize must run first. It
 * stores the dispensary, picks a starting method, then starts two store commands that watch the
 * saved delivery address and run an initial validation. setFulfillmentOption updates both the
 * store and a saved preference, which later initialize calls read back. Requests to show the
 * address form travel on their own event stream.
 */
package melvetix.android.dispensary.fufillment

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.PreferenceKey
import melvetix.android.core.ResourceProvider
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.format
import melvetix.android.core.ext.toSmartTimeString
import melvetix.android.core.model.nextOpensAt
import melvetix.android.core.model.isOpen
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DeliveryServiceAreaViewModel
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.dispensary.R
import melvetix.android.dispensary.fufillment.state.InitialValidateDeliveryAddressCommand
import melvetix.android.dispensary.fufillment.state.ObserveDeliveryAddressCommand
import melvetix.android.state.CompositeAction
import melvetix.android.state.run
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationViewModel
import melvetix.mobile.models.dispensary.AddressLayout
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.format
import melvetix.mobile.models.ordering.OrderMethod

class FulfillmentToggleViewModel(
    private val store: DispensaryFulfillmentStore,
    private val userDeliveryAddressDataSource: UserDeliveryAddressDataSource,
    private val preferences: GeneralPrefsManager,
    private val resourceProvider: ResourceProvider,
    private val dispensaryApiClient: DispensaryApiClient
) {
    /**
     * A PublishSubject only delivers to current subscribers, so a navigateToDeliveryAddress call
     * made while nothing observes observeShowAddressForm is dropped.
     */
    private val showAddressFormSubject = PublishSubject.create<Unit>()

    /**
     * The key selector makes this emit only when fulfillmentMethod differs from the previous
     * state, so changes to other fields do not re-emit the same method.
     */
    val selectedFulfillmentMethod: Observable<OrderMethod> = store.observeState()
        .distinctUntilChanged { it.fulfillmentMethod }
        .map { it.fulfillmentMethod }
        .observeOnMainThread()

    /**
     * A missing outer or inner address becomes an empty string, so subscribers always receive a
     * non-null value.
     */
    val address: Observable<String> = store.observeState()
        .distinctUntilChanged { it.address }
        .map { it.address?.address?.let { address -> address.format(AddressLayout.SINGLE_LINE, true) } ?: "" }
        .observeOnMainThread()

    internal val validationViewModel: Observable<DeliveryAddressValidationViewModel> = store.observeState()
        .distinctUntilChanged { it.addressValidationState }
        .map { DeliveryAddressValidationViewModel(it.addressValidationState) }
        .observeOnMainThread()

    val pickupToggleTitle: String get() = resourceProvider.getString(R.string.pickup)

    val deliveryToggleTitle: String get() = resourceProvider.getString(R.string.delivery)

    val pickupToggleSubtitle: Observable<String> = store.observeState()
        .onDispensaryLoaded()
        .map { getPickupToggleSubtitle(it) }
        .observeOnMainThread()

    /**
     * Either source stream recomputes the subtitle; distinctUntilChanged then drops a result
     * identical to the last one, such as when both fire with no visible change.
     */
    val deliveryToggleSubtitle: Observable<String> = Observable.merge(
        store.observeState().onDispensaryLoaded(),
        store.observeState().onDeliveryServiceAreaLoaded()
    )
        .map { getDeliveryToggleSubtitle(it) }
        .distinctUntilChanged()
        .observeOnMainThread()

    /**
     * The dispensary must be in the store before the initial method and both commands run. The
     * caller owns the returned Disposable and must dispose it to stop both commands.
     */
    fun initialize(dispensary: Dispensary): Disposable {
        store.dispatch(DispensaryFulfillmentStateActions.setDispensary(dispensary))

        setInitialFulfillmentMethod(dispensary)

        return CompositeDisposable().apply {
            this += store.run(ObserveDeliveryAddressCommand(userDeliveryAddressDataSource))
            this += store.run(InitialValidateDeliveryAddressCommand(dispensary.id, userDeliveryAddressDataSource, dispensaryApiClient))
        }
    }

    fun setFulfillmentOption(method: OrderMethod) {
        store.dispatch(DispensaryFulfillmentStateActions.setFulfillmentMethod(method))
        // The preference is saved as the enum name, which the getter at the end of the file parses
        // back.
        preferences.preferredFulfillmentMethod = method
    }

    fun observeShowAddressForm(): Observable<Unit> = showAddressFormSubject

    fun navigateToDeliveryAddress() {
        showAddressFormSubject.onNext(Unit)
    }

    /**
     * Validation state and service area are wrapped in one CompositeAction rather than dispatched
     * as two separate actions.
     */
    fun setValidationResults(validationState: DeliveryAddressValidationState, serviceArea: DeliveryServiceArea) {
        store.dispatch(
            CompositeAction(
                DispensaryFulfillmentStateActions.setAddressValidationState(validationState),
                DispensaryFulfillmentStateActions.setDeliveryServiceArea(serviceArea)
            )
        )
    }

    // A dispensary offering only one method forces it; otherwise the stored preference is used.
    private fun setInitialFulfillmentMethod(dispensary: Dispensary) {
        // With delivery on and reservations off this gives DELIVERY. When both are on, or both are
        // off, the saved preference decides.
        val method = when {
            dispensary.hasDeliveryEnabled && !dispensary.hasReservationsEnabled -> OrderMethod.DELIVERY
            dispensary.hasReservationsEnabled && !dispensary.hasDeliveryEnabled -> OrderMethod.PICKUP
            else -> preferences.preferredFulfillmentMethod
        }

        store.dispatch(DispensaryFulfillmentStateActions.setFulfillmentMethod(method))
    }

    private fun getPickupToggleSubtitle(state: DispensaryFulfillmentState): String {
        if (state.dispensary.pickupSchedule.isOpen()) {
            return resourceProvider.getString(R.string.fulfillment_pickup_subtitle)
        }

        val time = state.dispensary.pickupSchedule?.nextOpensAt
        return if (time != null) {
            // The current instant is moved into the opening time's zone before comparing calendar
            // dates. An opening later today shows a time, while one on a later day shows the full
            // weekday name from the "EEEE" pattern.
            val isToday = DateTimeFactory.now.withZoneSameInstant(time.zone).toLocalDate() == time.toLocalDate()
            if (isToday) {
                resourceProvider.getString(R.string.fulfillment_method_same_day_next_open, time.toSmartTimeString())
            } else {
                resourceProvider.getString(R.string.fulfillment_method_next_open, time.format("EEEE"))
            }
        } else {
            // With no known next opening, the subtitle falls back to the closed text.
            resourceProvider.getString(R.string.closed)
        }
    }

    private fun getDeliveryToggleSubtitle(state: DispensaryFulfillmentState): String {
        // While delivery is closed, the next start time is shown, or the closed text if none is
        // known.
        if (!state.dispensary.deliverySchedule.isOpen()) {
            return state.dispensary.deliverySchedule?.nextOpensAt?.let { "Starts at ${it.toSmartTimeString()}" }
                ?: resourceProvider.getString(R.string.closed)
        }

        val deliveryServiceArea = DeliveryServiceAreaViewModel(state.deliveryServiceArea, resourceProvider)

        // With no service area, the subtitle asks for an address instead of showing fee details.
        if (state.deliveryServiceArea == DeliveryServiceArea.NONE) {
            return "Address required"
        }

        // Scheduled delivery shows the order minimum beside the fee; otherwise the fee is paired
        // with the duration.
        return if (state.dispensary.scheduledDeliveryEnabled) {
            "${deliveryServiceArea.feeVariant2} • ${deliveryServiceArea.orderMinimum}"
        } else {
            "${deliveryServiceArea.feeVariant2} • ${deliveryServiceArea.duration}"
        }
    }
}

/**
 * A missing key defaults to PICKUP. A stored name that matches no OrderMethod makes valueOf throw
 * IllegalArgumentException.
 */
private var GeneralPrefsManager.preferredFulfillmentMethod: OrderMethod
    get() = getString(PreferenceKey.PREFERRED_FULFILLMENT_METHOD)?.let { OrderMethod.valueOf(it) } ?: OrderMethod.PICKUP
    set(value) {
        saveString(PreferenceKey.PREFERRED_FULFILLMENT_METHOD, value.name)
    }
