/*
 * Fetches autocomplete suggestions for a partial query near the current location and turns the
 * result into a state reducer. The client's result is converted to an Observable. Success becomes
 * a GetSuggestionsSuccessAction, and any error is caught and becomes a GetSuggestionErrorAction.
 * As a result, the stream emits a reducer instead of ending in an error.
 */
package melvetix.android.search.store.cmd.suggestions

import io.reactivex.Observable
import kotlin.collections.emptyList
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.search.AutoCompleteGroup
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.search.store.SearchState
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

class GetSuggestionsCommand(
        private val partialQuery: String,
        private val searchApiClient: SearchApiClient,
        private val locationService: LocationService)
    : SapphireCommand<SearchState> {

    override fun actions() = getSuggestions()

    /**
     * The current location is read eagerly, when actions() builds the request, as an argument to
     * autocomplete.
     */
    private fun getSuggestions(): Observable<(SearchState) -> SearchState> = searchApiClient.autocomplete(partialQuery, locationService.getCurrentLocation())
            .toObservable()
            .flatMap<(SearchState) -> SearchState> {
                GetSuggestionsSuccessAction(it).toObservable()
            }.onErrorReturn { GetSuggestionErrorAction(it) }

    /**
     * Empties the suggestions and leaves suggestionLoadState unchanged. The throwable is not
     * stored.
     */
    private class GetSuggestionErrorAction(throwable: Throwable) : (SearchState) -> SearchState {
        override fun invoke(oldState: SearchState): SearchState = oldState.copy(suggestions = emptyList())
    }

    private class GetSuggestionsSuccessAction(private val suggestions: List<AutoCompleteGroup>) : (SearchState) -> SearchState {
        /**
         * Marks the load as successful and replaces the suggestions entirely with the returned
         * groups.
         */
        override fun invoke(oldState: SearchState): SearchState = oldState.copy(suggestionLoadState = LoadState.Success, suggestions = suggestions)
    }
}
