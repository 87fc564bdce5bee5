/*
 * Derives the history screen's streams from one store's state and issues the load commands and
 * navigation requests. Loading and error streams react only to changes in historyLoadState.
 * Reservations are grouped into per-day sections, and the empty flag is computed only from
 * successful loads. initialize and refresh dispatch the same history load command, while loadMore
 * runs a paging command for the store's next page; each returns a Disposable the caller must keep
 * and dispose. Most streams switch to the main thread, but observeError leaves that to its
 * subscriber.
 */
package melvetix.android.pickup.history

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.network.clients.ReservationsApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.pickup.history.state.LoadMoreReservationsCommand
import melvetix.android.pickup.history.state.LoadReservationHistoryCommand
import melvetix.android.pickup.history.state.ReservationHistoryState
import melvetix.android.pickup.history.state.ReservationHistoryStore
import melvetix.android.state.LoadState
import melvetix.android.state.dispatchTo
import melvetix.android.state.run
import melvetix.mobile.models.ordering.Reservation

class ReservationHistoryViewModel @Inject constructor(
    private val store: ReservationHistoryStore,
    private val resourceProvider: ResourceProvider,
    private val reservationsApiClient: ReservationsApiClient,
    private val navigator: Navigator
) {
    fun observeIsLoading(): Observable<Boolean> {
        return store.observeState()
            .distinctUntilChanged(ReservationHistoryState::historyLoadState)
            .map { it.historyLoadState.inProgress }
            .observeOnMainThread()
    }

    /**
     * ofType drops every load state except Error, and the distinct check stops the same load state
     * from being emitted twice in a row.
     */
    fun observeError(): Observable<Throwable> {
        return store.observeState()
            .distinctUntilChanged(ReservationHistoryState::historyLoadState)
            .map { it.historyLoadState }
            .ofType(LoadState.Error::class.java)
            .map { it.exception }
    }

    /**
     * groupBy keeps keys in first-seen order, so sections follow the order of reservations in
     * state. For example, reservations created on the 3rd, 3rd and 2nd of a month give two
     * sections, the first holding two entries.
     */
    val groupedReservations: Observable<List<ReservationsByDateViewModel>> =
        store.observeState()
            .map(ReservationHistoryState::reservations)
            .distinctUntilChanged()
            .map { reservations: List<Reservation> ->
                val groupedMap = reservations.groupBy { reservation ->
                    reservation.createdAt?.toLocalDate()
                }
                val result = mutableListOf<ReservationsByDateViewModel>()
                // Reservations without a creation date are left out
                for ((date, reservationsForDate) in groupedMap) {
                    date
                        ?.let { ReservationsByDateViewModel(date, reservationsForDate, resourceProvider) }
                        ?.let { result.add(it) }
                }
                result.toList()
            }
            .observeOnMainThread()

    /**
     * The view is empty only when the active, past and full reservation lists are all empty. It is
     * evaluated only for states whose load succeeded, so in-progress or failed loads never toggle
     * it.
     */
    val showEmptyView: Observable<Boolean> =
        store.observeState()
            .filter { it.historyLoadState.isSuccess }
            .map { it.activeReservations.isEmpty() && it.pastReservations.isEmpty() && it.reservations.isEmpty() }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * Wraps the first load in a CompositeDisposable, whereas refresh returns the load's disposable
     * directly.
     */
    fun initialize(): Disposable {
        return CompositeDisposable().apply {
            this += loadReservationHistory()
        }
    }

    fun refresh(): Disposable {
        return loadReservationHistory()
    }

    /**
     * The next page is computed from the paging context as it stands when loadMore is called,
     * before the command runs.
     */
    fun loadMore(): Disposable {
        return store.run(
            LoadMoreReservationsCommand(
                reservationsApiClient,
                store.state.pagingContext.nextPage()
            )
        )
    }

    /**
     * The command's actions are dispatched into the store, whose state changes feed the streams
     * above.
     */
    private fun loadReservationHistory(): Disposable {
        return LoadReservationHistoryCommand(reservationsApiClient).actions().dispatchTo(store)
    }

    fun navigateToReservationDetails(reservation: Reservation) {
        navigator.navigateTo(NavigationRequest.ReservationDetails(reservation.id))
    }

    fun navigateToDispensary(reservation: Reservation) {
        // A missing dispensary or slug becomes an empty string, and an empty slug makes the tap do
        // nothing.
        val slug = reservation.dispensary?.slug.orEmpty()
        if (slug.isNotEmpty()) {
            navigator.navigateTo(NavigationRequest.Dispensary(slug))
        }
    }

    fun navigateToFinder() {
        navigator.navigateTo(NavigationRequest.Finder())
    }
}
