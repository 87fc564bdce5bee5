/*
 * Runs an auto-complete search for the query text and records the results and load state in
 * PlaceSearchState. actions concatenates a single InProgress action with the search, so loading is
 * signalled before the search's own actions. A success stores the result list and marks Success in
 * one combined action.
 */
package melvetix.android.location

import io.reactivex.Observable
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.location.LocationLookup
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger

/**
 * Call the location lookup with the specified query and store the auto-complete results.
 */
class PerformAutoCompleteCommand(
    private val locationLookup: LocationLookup,
    private val query: String
) : SapphireCommand<PlaceSearchState> {

  private val logger = Logger.withContext("PerformAutoCompleteCommand")

  override fun actions(): Observable<PlaceSearchState.() -> PlaceSearchState> {
    return Observable.concat(
        handleLoading(),
        handleAutoComplete()
    )
  }

  private fun handleLoading(): Observable<PlaceSearchState.() -> PlaceSearchState> {
    // Observable.just emits this one action and completes, which lets concat move on to the
    // search.
    return Observable.just(SetPlaceSearchState(LoadState.InProgress))
  }

  /**
   * A failure is logged and then emitted as an Error state, so the command completes without
   * error. Because only loadState changes on failure, earlier results stay visible.
   */
  private fun handleAutoComplete(): Observable<PlaceSearchState.() -> PlaceSearchState> {
    // An empty result list still counts as Success and replaces whatever results were shown
    // before.
    return locationLookup.autoCompleteLocation(query)
        .toObservable()
        .map<PlaceSearchState.() -> PlaceSearchState> { results ->
          CompositeAction(
              SetAutoCompleteResultsAction(results),
              SetPlaceSearchState(LoadState.Success)
          )
        }
        .doOnError { e ->
          logger.error(e.message.orEmpty(), e)
        }
        .onErrorReturn { e -> SetPlaceSearchState(LoadState.Error(e)) }
  }

  /**
   * Replaces the stored results as a whole instead of merging them with earlier ones.
   */
  class SetAutoCompleteResultsAction(
      private val results: List<AutoCompleteLocation>
  ) : (PlaceSearchState) -> PlaceSearchState {
    override fun invoke(oldState: PlaceSearchState): PlaceSearchState {
      return oldState.copy(autoCompleteResults = results)
    }
  }

  /**
   * Writes loadState, which is separate from the locationLookupLoadState field used by
   * LocationLookupCommand, so search progress and lookup progress do not overwrite each other.
   */
  class SetPlaceSearchState(
      private val state: LoadState
  ) : (PlaceSearchState) -> PlaceSearchState {
    override fun invoke(oldState: PlaceSearchState): PlaceSearchState {
      return oldState.copy(loadState = state)
    }
  }
}
