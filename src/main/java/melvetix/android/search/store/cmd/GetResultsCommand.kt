/*
 * Loads the first page of global search results for a query and optional location and reports it
 * as search-state actions. The result load state goes to in progress before the request, then
 * success, the results and an empty pagination map are emitted together. Any failure other than
 * cancellation becomes an error load state.
 */
package melvetix.android.search.store.cmd

import melvetix.android.search.store.SearchState
import kotlinx.coroutines.rx2.await
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.search.store.SearchStateActions
import melvetix.android.state.LoadState
import melvetix.mobile.models.Coordinate
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

internal class GetResultsCommand(
    private val query: String,
    private val location: Coordinate?,
    private val searchApiClient: SearchApiClient
) : Command<SearchState> {

    override suspend fun execute(emitter: ActionEmitter<SearchState>) {
        emitter.emit(SearchStateActions.setResultLoadState(LoadState.InProgress))
        try {
            // First page: take 10, skip 0, across all result types
            val results = searchApiClient.globalSearch(
                query,
                location,
                10,
                0,
                null
            ).await()

            // Emptying the pagination map drops paging contexts stored by earlier next-page loads,
            // so paging starts over for these results.
            emitter.emitAll(
                SearchStateActions.setResultLoadState(LoadState.Success),
                SearchStateActions.setResult(results),
                SearchStateActions.setPagination(mapOf())
            )
        } catch (t: CancellationException) {
            // Rethrowing cancellation lets the coroutine stop; otherwise the Throwable branch
            // would report a cancelled search as an error.
            throw t
        } catch (t: Throwable) {
            emitter.emit(SearchStateActions.setResultLoadState(LoadState.Error(t)))
        }
    }
}
