/*
 * Fetches autocomplete suggestions for a partial query near the current location and pushes them
 * into search state. The suggestion load state becomes in progress first; on success the
 * suggestions are stored before the success state. On failure the list is emptied alongside the
 * error state, so suggestions from an earlier query are replaced.
 */
package melvetix.android.search.store.cmd

import melvetix.android.search.store.SearchState
import kotlinx.coroutines.rx2.await
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.search.store.SearchStateActions
import melvetix.android.state.LoadState
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

internal class GetSuggestionsCommand(
    private val partialQuery: String,
    private val searchApiClient: SearchApiClient,
    private val locationService: LocationService
) : Command<SearchState> {

    override suspend fun execute(emitter: ActionEmitter<SearchState>) {
        emitter.emit(SearchStateActions.setSuggestionLoadState(LoadState.InProgress))

        try {
            // The location lookup runs inside the try, so a failure getting the location is
            // reported as a suggestion error too.
            val suggestions = searchApiClient.autocomplete(
                partialQuery,
                locationService.getCurrentLocation()
            ).await()

            emitter.emitAll(
                SearchStateActions.setSuggestions(suggestions),
                SearchStateActions.setSuggestionLoadState(LoadState.Success)
            )
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            emitter.emitAll(
                SearchStateActions.setSuggestions(emptyList()),
                SearchStateActions.setSuggestionLoadState(LoadState.Error(t))
            )
        }
    }
}
