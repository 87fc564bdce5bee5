/*
 * Drives the place search screen by running a command on PlaceSearchStore for each user action and
 * exposing the store's state as filtered streams. The observe methods read the results of lookups,
 * auto-complete queries and recent location loads from store state. Every stream keys
 * distinctUntilChanged on the fields it uses, so unrelated changes do not re-emit. A looked-up
 * place is saved only while the savePreferredLocationOnLocationLookupSuccess subscription is held.
 */
package melvetix.android.location

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.core.ResourceProvider
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.location.LocationLookup
import melvetix.android.core.location.RecentLocationsStore
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.location.Location
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.core.ui.permission.requestLocationPermission
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.state.LoadState
import melvetix.android.state.run
import melvetix.android.ui.location.R
import melvetix.android.ui.recyclerview.EmptyVM

internal class PlaceSearchViewModel(
  private val locationLookup: LocationLookup,
  private val locationService: LocationService,
  private val resourceProvider: ResourceProvider,
  private val permissionManager: PermissionManager,
  internal val store: PlaceSearchStore,
  private val recentLocationsStore: RecentLocationsStore
) {

  internal fun resetPreferredLocation() {
    locationService.setPreferredLocation(Location.NONE)
  }

  /**
   * A denied permission does not fail the Single: the callback runs first and then Location.NONE
   * is emitted, so subscribers must treat NONE as no location.
   */
  internal fun requestDeviceLocation(onPermissionDenied: () -> Unit): Single<Location> {
    return permissionManager.requestLocationPermission(true)
        .flatMap {
          when (it) {
            true -> locationService.requestAndGetDeviceLocation()
            else -> {
              onPermissionDenied.invoke()
              Single.just(Location.NONE)
            }
          }
        }
  }

  /**
   * The lookup result lands in store state, where savePreferredLocationOnLocationLookupSuccess
   * reacts to it.
   */
  internal fun selectAutoCompleteLocation(location: AutoCompleteLocation) {
    store.run(LocationLookupCommand(locationLookup, location))
  }

  /**
   * A recent location is already resolved, so it is saved directly without a lookup.
   */
  internal fun selectRecentLocation(location: Location) {
    store.run(SavePreferredLocationCommand(recentLocationsStore, locationService, location))
  }

  internal fun deleteRecentLocation(location: Location): Disposable = recentLocationsStore.remove(location).subscribe()

  internal fun loadRecentLocations(): Disposable = store.run(LoadRecentLocationsCommand(recentLocationsStore))

  internal fun onAutoCompleteQueryChange(query: String) {
    store.run(PerformAutoCompleteCommand(locationLookup, query))
  }

  /**
   * Emits only when showView turns false; for example, true, false, false, true, false emits
   * twice.
   */
  internal fun observeShowViewState(): Observable<PlaceSearchState> {
    return store.observeState()
        .distinctUntilChanged { it.showView }
        .filter { !it.showView }
  }

  /**
   * Saves each new non-NONE lookup result once, keeps it among the recent locations, then hides
   * the view. The caller must keep and dispose the returned Disposable.
   */
  internal fun savePreferredLocationOnLocationLookupSuccess(): Disposable {
    // Example: results A, A, NONE, A save A twice, because NONE breaks the run of equal values.
    return store.observeState()
        .distinctUntilChanged { it.locationLookupResult }
        .filter { it.locationLookupResult != Location.NONE }
        .subscribeBy(
            onNext = {
              store.run(SavePreferredLocationCommand(recentLocationsStore, locationService, it.locationLookupResult))
            })
  }

  internal fun observeLoadState(): Observable<PlaceSearchState> {
    return store.observeState()
        .distinctUntilChanged { it.loadState }
  }

  /**
   * Maps to the lookup's LoadState alone, emitting only when it changes.
   */
  internal fun observeLoadStateOnLocationLookup(): Observable<LoadState> {
    return store.observeState()
        .distinctUntilChanged { it.locationLookupLoadState }
        .map { it.locationLookupLoadState }
  }

  /**
   * Keyed on both lists together, so a change to either rebuilds the items while load state
   * changes do not.
   */
  internal fun observeAutoCompleteResults(): Observable<List<MappingModel<*>>> {
    return store.observeState()
        .distinctUntilChanged { it -> it.autoCompleteResults to it.recentLocations }
        .map { createAutoCompleteVMs(it.autoCompleteResults) + createRecentLocationVMs(it) }
  }

  /**
   * The recent locations show under their header while there are no auto-complete results.
   */
  private fun createRecentLocationVMs(state: PlaceSearchState): List<MappingModel<*>> =
    if (state.autoCompleteResults.isNotEmpty() || state.recentLocations.isEmpty()) emptyList()
    else listOf(HeaderVM(resourceProvider.getString(R.string.header_recent_locations))) + state.recentLocations.map(::RecentLocationVM)

  /**
   * CurrentLocationVM always comes first, even with no results; for example, 3 results give 4
   * items, and with 0 results and 2 recent locations the combined list is CurrentLocationVM, the
   * header and 2 recent rows.
   */
  private fun createAutoCompleteVMs(autoCompleteLocations: List<AutoCompleteLocation>): List<MappingModel<*>> {
    return mutableListOf<MappingModel<*>>().apply {
      add(CurrentLocationVM)
      addAll(autoCompleteLocations.map {
        PlaceSearchVM(it)
      })
    }
  }

  /**
   * A single empty-state item with the generic unknown-error text.
   */
  internal fun createErrorVMs(): List<MappingModel<*>> {
    return listOf(EmptyVM(message = resourceProvider.getString(R.string.error_unknown)))
  }
}
