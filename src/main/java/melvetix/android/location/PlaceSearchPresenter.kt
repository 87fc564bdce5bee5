/*
 * Drives the place search screen from four view event streams wired in attachView. Typed queries
 * are debounced and turned into rows: recent locations for an empty query and autocomplete results
 * otherwise, with a current-location row first in both cases. Choosing a result or a recent
 * location records it as recent, sets it as preferred and closes the view. Choosing current
 * location asks for permission first, and the delete action removes a recent entry.
 */
package melvetix.android.location

import com.melvetix.android.trashwheel.util.UnknownErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import melvetix.android.core.ResourceProvider
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.location.LocationLookup
import melvetix.android.core.location.RecentLocationsStore
import melvetix.android.core.location.TheseusLocationService
import melvetix.android.core.model.Location
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.ui.location.R
import java.util.concurrent.TimeUnit

class PlaceSearchPresenter(internal val locationLookup: LocationLookup,
                           internal val locationService: TheseusLocationService,
                           internal val recentLocationsStore: RecentLocationsStore,
                           private val resourceProvider: ResourceProvider) : BasePresenter<PlaceSearchView>() {

    override fun attachView(view: PlaceSearchView) {
        super.attachView(view)

        renderOnSearchQueryChanged()
        savePreferredLocationOnAutoCompleteSelected()
        clearPreferredLocationOnCurrentLocationSelected()
        removeRecentLocationOnDeleteRecentLocationClicked()
    }

    private fun renderOnSearchQueryChanged() {
        // Once typing has paused for 300 ms, the latest query is looked up. switchMap drops an
        // older lookup when a newer query arrives, and a failed lookup becomes an empty stream so
        // the query stream keeps going.
        safeObserveView { view ->
            view.observeSearchQueryChanged()
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { resolveLocation(it).onErrorResumeNext(Flowable.empty()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.render(it) }) {
                    UnknownErrorHandler.doNothing(it)
                }
        }
    }

    private fun savePreferredLocationOnAutoCompleteSelected() {
        // Autocomplete picks are fetched in full by id, with loading shown around the fetch, while
        // recent-location clicks already hold a Location. Both kinds are added to the recent store
        // before being saved as preferred.
        safeObserveView { view ->
            view.observeAutoCompleteItemClickEvent()
                .flatMap { locationLookup.getLocation(it.id).toObservable()
                    .doOnSubscribe { view.showLoadingView() }
                    .doOnComplete { view.hideLoadingView() }
                }
                .mergeWith(view.observeRecentLocationClickedEvent())
                .doOnNext { recentLocationsStore.add(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ savePreferredLocation(it) }) {
                    UnknownErrorHandler.throwUnknown(it)
                }
        }
    }

    private fun clearPreferredLocationOnCurrentLocationSelected() {
        safeObserveView { view ->
            view.observeCurrentLocationItemClickEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { view.requestLocationPermission() }
                .doOnNext {
                    // A true result resets the service and closes the view; false asks the service
                    // for its fallback location and leaves the view open.
                    if (it) clearPreferredLocation() else locationService.useFallbackLocation()
                }
                .subscribe({ /* Nothing to do */ }) {
                    UnknownErrorHandler.throwUnknown(it)
                }
        }
    }

    private fun removeRecentLocationOnDeleteRecentLocationClicked() {
        // Each clicked entry is removed through a Completable, and an error ends this stream.
        safeObserveView { view ->
            view.observeDeleteRecentLocationClickedEvent()
                .flatMapCompletable { recentLocationsStore.remove(it) }
                .subscribe({ /* Nothing to do */ }) {
                    UnknownErrorHandler.throwUnknown(it)
                }
        }
    }

    internal fun resolveLocation(query: String): Flowable<MutableList<MappingModel<*>>> {
        // An empty query follows the recent store and keeps only the latest list under
        // backpressure; any other text maps the autocomplete lookup instead.
        return if (query.isEmpty()) {
            recentLocationsStore.observe()
                .toFlowable(BackpressureStrategy.LATEST)
                .map(this::createRecentLocationVMs)
        } else {
            locationLookup.autoCompleteLocation(query)
                .toFlowable()
                .map(this::createAutoCompleteVMs)
        }
    }

    private fun createAutoCompleteVMs(autoCompleteLocations: List<AutoCompleteLocation>): MutableList<MappingModel<*>> {
        val vms = mutableListOf<MappingModel<*>>()
        // The current-location row always comes first, so zero matches still give one row.
        vms += CurrentLocationVM
        vms += autoCompleteLocations.map(::PlaceSearchVM)
        return vms
    }

    private fun createRecentLocationVMs(locations: List<Location>): MutableList<MappingModel<*>> {
        val vms = mutableListOf<MappingModel<*>>()
        vms += CurrentLocationVM

        // Two recent locations give the current row, a header, then two rows; with none, no header
        // appears.
        if (locations.isNotEmpty()) {
            vms += HeaderVM(resourceProvider.getString(R.string.header_recent_locations))
            vms += locations.map { RecentLocationVM(it) }
        }

        return vms
    }

    internal fun savePreferredLocation(location: Location) {
        locationService.setPreferredLocation(location)
        // With no view attached, the preference is still saved but nothing is closed.
        view?.close()
    }

    internal fun clearPreferredLocation() {
        locationService.resetLocation()
        view?.close()
    }
}
