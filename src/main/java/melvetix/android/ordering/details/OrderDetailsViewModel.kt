/*
 * Turns one store's order-detail state into display streams for a details screen. Each stream
 * reads the store's state observable, drops repeats by some key, maps the state to a display value
 * and delivers it on the main thread. load and refresh run a command against the store that
 * fetches an order by id; refresh reuses the id already held in state. The selection handlers read
 * the current state snapshot and navigate only when the dispensary field they need is non-blank.
 */
package melvetix.android.ordering.details

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.dispensary.formattedAddress
import melvetix.android.core.network.clients.ReservationsApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ordering.R
import melvetix.android.ordering.ScheduledOrderStatusViewModel
import melvetix.android.ordering.details.commands.LoadOrderDetailsCmd
import melvetix.android.pickup.common.CartItemViewModel
import melvetix.android.pickup.common.ReservationViewModel
import melvetix.android.state.run
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.ordering.OrderMethod

class OrderDetailsViewModel(
    private val store: OrderDetailsStore,
    private val reservationsApiClient: ReservationsApiClient,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val navigator: Navigator
) {

    /**
     * Compared by scheduledFor alone, and flatMap emits nothing when it is null, so a change back
     * to null sends no value to subscribers.
     */
    val scheduledOrderStatusViewModel: Observable<ScheduledOrderStatusViewModel> = store
        .observeState()
        .distinctUntilChanged { it.data.scheduledFor }
        .flatMap {
            val scheduledFor = it.data.scheduledFor
            if (scheduledFor != null) {
                Observable.just(ScheduledOrderStatusViewModel(scheduledFor))
            } else {
                Observable.empty()
            }
        }
        .observeOnMainThread()

    val isLoading: Observable<Boolean> = store
        .observeState()
        .map { it.loadState.inProgress }
        .distinctUntilChanged()
        .observeOnMainThread()

    /**
     * An id of -1 marks an order that isn't loaded; with no repeat filter, every state update
     * emits again, even an unchanged flag.
     */
    val showContent: Observable<Boolean> = store
        .observeState()
        .map { it.data.id != -1L }
        .observeOnMainThread()

    val cartItems: Observable<List<CartItemViewModel>> = store
        .observeState()
        .map { it.data.cart?.items?.map { CartItemViewModel(it, resourceProvider) }.orEmpty() }
        .observeOnMainThread()

    val dispensaryDisplayModel: Observable<DispensaryDisplayModel> = store
        .observeState()
        .distinctUntilChanged { it.data.cart?.dispensary }
        .flatMap {
            val dispensary = it.data.cart?.dispensary
            if (dispensary != null) {
                Observable.just(
                    DispensaryDisplayModel(
                        dispensary,
                        resourceProvider = resourceProvider,
                        localeProvider = localeProvider
                    )
                )
            } else {
                Observable.empty()
            }
        }
        .observeOnMainThread()

    val reservationViewModel: Observable<ReservationViewModel> = store
        .observeState()
        .distinctUntilChanged { it.data.cart }
        .map { ReservationViewModel(it.data, resourceProvider) }
        .observeOnMainThread()

    fun load(orderId: Long): Disposable {
        return store.run(LoadOrderDetailsCmd(orderId, reservationsApiClient))
    }

    fun refresh(): Disposable {
        // Takes the id from current state, so before any load it refetches whatever id the initial
        // state holds, such as the -1 that showContent treats as unloaded.
        return store.run(LoadOrderDetailsCmd(store.state.data.id, reservationsApiClient))
    }

    /**
     * Each read of these getter properties builds a new chain. An order with id 42 emits "#42",
     * repeated only when data changes.
     */
    val orderId: Observable<String>
        get() = store.observeState()
            .distinctUntilChanged { it.data }
            .map { "#${it.data.id}" }
            .observeOnMainThread()

    val orderType: Observable<String>
        get() = store.observeState()
            .distinctUntilChanged { it.data }
            .map {
                when (it.data.orderMethod) {
                    OrderMethod.PICKUP -> resourceProvider.getString(R.string.order_details_fulfillment_method_pickup)
                    OrderMethod.DELIVERY -> resourceProvider.getString(R.string.order_details_fulfillment_method_delivery)
                    // An unset order method shows as an empty string rather than either label.
                    null -> ""
                }
            }
            .observeOnMainThread()

    val dispensaryName: Observable<String>
        get() = store.observeState()
            .map { it.data.cart?.dispensary?.name.orEmpty() }
            .distinctUntilChanged()
            .observeOnMainThread()

    val specialInstructions: Observable<String>
        get() = store.observeState()
            .map { it.data.cart?.dispensary?.specialCheckoutInstructions.orEmpty() }
            .distinctUntilChanged()
            .observeOnMainThread()

    val reservationStatusProgress: Observable<ReservationStatusProgressViewModel>
        get() = store.observeState()
            .distinctUntilChanged { it.data.statusChanges }
            .map {
                // Dispensary.NONE stands in when there is no cart or dispensary; this is emitted
                // only when the list of status changes differs.
                ReservationStatusProgressViewModel(
                    it.data.cart?.dispensary ?: Dispensary.NONE,
                    it.data.statusChanges,
                    it.data.orderMethod,
                    resourceProvider
                )
            }
            .observeOnMainThread()

    /**
     * Menu and name selections both lead to the same dispensary navigation.
     */
    fun selectMenu() {
        navigateToDispensary()
    }

    fun selectDispensaryName() {
        navigateToDispensary()
    }

    fun selectAddress() {
        // A missing cart or dispensary gives an empty address, and a blank address skips
        // navigation.
        val address = store.state.data.cart?.dispensary?.formattedAddress.orEmpty()
        if (address.isNotBlank()) {
            navigator.navigateTo(NavigationRequest.Map(address))
        }
    }

    fun selectPhone() {
        val phone = store.state.data.cart?.dispensary?.phone.orEmpty()
        if (phone.isNotBlank()) {
            navigator.navigateTo(NavigationRequest.Dialer(phone))
        }
    }

    private fun navigateToDispensary() {
        // The slug identifies the dispensary to open; an empty or blank one means no navigation
        // happens.
        val slug = store.state.data.cart?.dispensary?.slug.orEmpty()
        if (slug.isNotBlank()) {
            navigator.navigateTo(NavigationRequest.Dispensary(slug))
        }
    }
}
