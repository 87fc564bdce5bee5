/*
 * Drives the reservation history screen by loading history through a command whose actions are
 * dispatched to the store, then rendering the store's state into the view. Two separate store
 * subscriptions divide the rendering work: one draws the list only when the load is neither
 * running nor failed, and the other reacts only to load-state changes to show or hide loading,
 * close the screen or show errors. View events either start another load on swipe-to-refresh or
 * log a tap and navigate on an item click.
 */
package melvetix.android.pickup.history

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.ordering.Reservation
import melvetix.android.core.network.PickupApiException
import melvetix.android.core.network.clients.ReservationsApiClient
import melvetix.android.core.rx.subscribeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.pickup.common.ReservationViewModel
import melvetix.android.pickup.history.state.LoadReservationHistoryCommand
import melvetix.android.pickup.history.state.ReservationHistoryState
import melvetix.android.pickup.history.state.ReservationHistoryStore
import melvetix.android.state.LoadState
import melvetix.android.state.dispatchTo
import retrofit2.HttpException

class ReservationHistoryPresenter(
    private val store: ReservationHistoryStore,
    private val resourceProvider: ResourceProvider,
    private val reservationsApiClient: ReservationsApiClient,
    private val logger: ReservationHistoryLogger
) : BasePresenter<ReservationHistoryView>() {

    /**
     * Makes logger.logOpen fire once per presenter instance, on the first rendered list rather
     * than on every later state change.
     */
    private var loggedOpen : Boolean = false

    /**
     * Returns false for every reservation, whatever its contents.
     */
    fun showOrderDetailsEmbed(reservation: Reservation): Boolean {
        return false
    }

    /**
     * Starts the load before subscribing to view events and store state.
     */
    fun init() {
        loadReservationHistory()
        observeView()
        observeStore()
    }

    internal fun loadReservationHistory() {
        // With no view attached, an identity transformer is used, so the load still runs but
        // without the view's retry behaviour.
        val retryTransformer : ObservableTransformer<Any, Any> = view?.getRetryTransformer() ?: ObservableTransformer { it }
        // Each call starts a new load and adds another subscription to disposables, so every
        // refresh adds one more.
        disposables += LoadReservationHistoryCommand(retryTransformer, reservationsApiClient)
            .actions()
            .dispatchTo(store)
    }

    private fun observeView() {
        loadReservationHistoryOnRefresh()
        showReservationDetailsOnItemClick()
    }

    private fun observeStore() {
        renderViewOnStateChange()
        renderLoadStateOnStateChange()
    }

    private fun showReservationDetailsOnItemClick() {
        safeObserveView {
            // Unwraps the reservation nested in the click event and logs the tap before
            // navigating.
            observeReservationItemClick()
                .subscribeOnMainThread()
                .map { itemClick -> itemClick.viewModel.viewModel.reservation }
                .doOnNext { reservation -> logReservationTap(reservation) }
                .subscribeWithOnNext { reservation ->
                    this@ReservationHistoryPresenter.view?.navigateToReservationDetail(reservation)
                }
        }
    }

    private fun loadReservationHistoryOnRefresh() {
        safeObserveView {
            // Refresh events are subscribed on the main thread, but each reload is triggered from
            // the computation scheduler.
            observeSwipeToRefresh()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .subscribeWithOnNext { loadReservationHistory() } } }

    private fun renderViewOnStateChange() {
        // Loading and error states are dropped, so the list keeps its last content while a reload
        // runs or fails. distinctUntilChanged compares whole states, so an identical state is not
        // rendered twice.
        disposables += store.observeState()
            .filter { ignoreLoadingAndErrorState(it.historyLoadState) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext { state -> renderReservationHistory(state) }
    }

    /**
     * True only when the load is neither in progress nor failed.
     */
    private fun ignoreLoadingAndErrorState(state : LoadState) : Boolean {
        return !state.inProgress && !state.isError
    }

    private fun renderLoadStateOnStateChange() {
        disposables += store.observeState()
            .distinctUntilChanged { it.historyLoadState }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext { state -> renderLoadState(state) }
    }

    private fun renderLoadState(state: ReservationHistoryState) {
        // Checked in order: a state flagged both in progress and error shows loading.
        when {
            state.historyLoadState.inProgress -> view?.showLoadingView()
            state.historyLoadState.isSuccess -> view?.hideLoadingView()
            state.historyLoadState.isError -> {
                view?.hideLoadingView()

                // With no error object, the loading view is hidden and nothing else is shown.
                val historyError = state.historyError ?: return

                when (historyError) {
                    is HttpException -> view?.close()
                    is PickupApiException -> {
                        val title = resourceProvider.getString(R.string.error_label_unknown)
                        val message = historyError.getErrorMessage(resourceProvider)

                        view?.showError(title, message!!)
                    }
                    else -> {
                        view?.showError(
                            resourceProvider.getString(R.string.error_label_unknown),
                            historyError.message ?: resourceProvider.getString(R.string.error_unknown)
                        )
                    }
                }
            }
        }
    }

    private fun renderReservationHistory(state: ReservationHistoryState) {
        if (!loggedOpen) {
            loggedOpen = true
            logger.logOpen()
        }

        val viewModels : List<MappingModel<*>> = createViewModels(state)

        // Empty only when there are neither active nor past reservations.
        if (viewModels.isEmpty()) {
            view?.showEmpty()
        } else {
            view?.render(viewModels)
        }
    }

    /**
     * Active section first, then past. A section with no reservations gets no header, so 2 active
     * and 0 past gives [active header, item, item].
     */
    private fun createViewModels(state: ReservationHistoryState) : List<MappingModel<*>> {
        val vms = arrayListOf<MappingModel<*>>()

        if (state.activeReservations.isNotEmpty()) {
            val activeHeader = HeaderVM(resourceProvider.getString(R.string.tw_reservation_active_header))
            vms.add(activeHeader)
            state.activeReservations.forEach { vms.add(ReservationItemVM(ReservationViewModel(it, resourceProvider))) }
        }

        if (state.pastReservations.isNotEmpty()) {
            val pastHeader = HeaderVM(resourceProvider.getString(R.string.tw_reservation_past_header))
            vms.add(pastHeader)
            state.pastReservations.forEach { vms.add(ReservationItemVM(ReservationViewModel(it, resourceProvider))) }
        }

        return vms
    }

    internal fun logReservationTap(reservation: Reservation) {
        // Checks the store's state at tap time, so any reservation not currently in the active
        // list is logged as a past tap.
        if (store.state.activeReservations.contains(reservation)) {
            logger.logActivePickupTap(reservation)
        } else {
            logger.logPastPickupTap(reservation)
        }
    }
}
