/*
 * Resolves a chosen auto-complete entry to a full Location and writes the outcome into
 * PlaceSearchState. actions concatenates an in-progress action with the lookup, so the loading
 * state comes before the lookup's actions. A success stores the location and marks success. A
 * failure is logged and becomes an Error load state. The nested classes are the state updates it
 * emits.
 */
package melvetix.android.location

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.location.LocationLookup
import melvetix.android.core.model.location.Location
import melvetix.android.core.rx.toObservable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger

/**
 * Looks up the location of the selected auto-complete entry.
 */
class LocationLookupCommand(
    private val locationLookup: LocationLookup,
    private val autoCompleteLocation: AutoCompleteLocation
) : SapphireCommand<PlaceSearchState> {

  private val logger = Logger.withContext("LocationLookupCommand")

  override fun actions(): Observable<PlaceSearchState.() -> PlaceSearchState> {
    return Observable.concat(
        handleInProgress(),
        handleLocationLookup()
    )
  }

  private fun handleInProgress(): Observable<PlaceSearchState.() -> PlaceSearchState> {
    return SetLocationLookupState(LoadState.InProgress).toObservable()
  }

  private fun handleLocationLookup(): Observable<PlaceSearchState.() -> PlaceSearchState> {
    // Only the entry's id is sent. The lookup is subscribed on the IO scheduler. doOnError logs
    // before onErrorReturn absorbs the error, so the command completes normally and any earlier
    // lookup result is left in place.
    return locationLookup.getLocation(autoCompleteLocation.id)
        .toObservable()
        .map<PlaceSearchState.() -> PlaceSearchState> { location ->
          CompositeAction(
              SetLocationLookupResult(location),
              SetLocationLookupState(LoadState.Success)
          )
        }
        .doOnError { e ->
          logger.error(e.message.orEmpty(), e)
        }
        .onErrorReturn { e ->
          SetLocationLookupState(LoadState.Error(e))
        }
        .subscribeOn(Schedulers.io())
  }

  /**
   * Sets only locationLookupResult, and the data-class copy keeps every other field.
   */
  class SetLocationLookupResult(
      private val result: Location
  ) : (PlaceSearchState) -> PlaceSearchState {
    override fun invoke(oldState: PlaceSearchState): PlaceSearchState {
      return oldState.copy(locationLookupResult = result)
    }
  }

  class SetLocationLookupState(
      private val state: LoadState
  ) : (PlaceSearchState) -> PlaceSearchState {
    override fun invoke(oldState: PlaceSearchState): PlaceSearchState {
      return oldState.copy(locationLookupLoadState = state)
    }
  }
}
