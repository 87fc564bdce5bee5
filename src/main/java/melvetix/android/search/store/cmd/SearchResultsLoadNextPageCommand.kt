/*
 * Loads one more page of results for a single result type and merges it into the existing search
 * state. The request uses the take and skip of the given paging context. On success it emits, in
 * order, the appended page, the context recorded under the selected type, and a success load
 * state. Errors other than cancellation only mark the pagination load state as failed and leave
 * earlier results as they are.
 */
package melvetix.android.search.store.cmd

import kotlinx.coroutines.rx2.await
import melvetix.android.core.network.clients.SearchApiClient
import melvetix.android.search.store.SearchState
import melvetix.android.search.store.SearchStateActions
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.models.SearchResults
import melvetix.mobile.ui.state.ActionEmitter
import melvetix.mobile.ui.state.Command
import melvetix.mobile.ui.state.emitAll
import kotlin.coroutines.cancellation.CancellationException

internal class SearchResultsLoadNextPageCommand(
    private val query: String,
    private val location: Coordinate?,
    private val pagination: SapphirePagingContext,
    private val selectedResultType: SearchResultType,
    private val searchApiClient: SearchApiClient
) : Command<SearchState> {

    override suspend fun execute(emitter: ActionEmitter<SearchState>) {
        emitter.emit(SearchStateActions.setPaginationLoadState(LoadState.InProgress))
        try {
            val results = searchApiClient.globalSearch(
                query,
                location,
                pagination.take,
                pagination.skip,
                selectedResultType
            ).await()

            // The first two entries are state-to-state functions built below. Each one computes
            // from the state it is handed, not from a snapshot taken before the request.
            emitter.emitAll(
                appendResults(results),
                updatePaginationAction(),
                SearchStateActions.setPaginationLoadState(LoadState.Success)
            )
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            emitter.emit(SearchStateActions.setPaginationLoadState(LoadState.Error(t)))
        }
    }

    // Appends the newly loaded page to the list matching the selected result type
    private fun appendResults(newResults: SearchResults): (SearchState) -> SearchState = { state ->
        state.run {
            // Example: with 10 brands already held and 10 more in the page, brands becomes 20, old
            // entries first. Other lists, and any type not matched here, pass through unchanged.
            when (selectedResultType) {
                SearchResultType.BRAND -> copy(result = result.run { copy(brands = brands + newResults.brands) })
                SearchResultType.STORE -> copy(result = result.run { copy(dispensaries = dispensaries + newResults.dispensaries) })
                SearchResultType.STRAIN -> copy(result = result.run { copy(strains = strains + newResults.strains) })
                SearchResultType.ARTICLE -> copy(result = result.run { copy(news = news + newResults.news) })
                SearchResultType.PRODUCT -> this
                else -> this
            }
        }
    }

    /**
     * The map is copied before writing, so the previous state's map is never mutated. Any existing
     * entry for the selected type is replaced by this command's paging context.
     */
    private fun updatePaginationAction(): (SearchState) -> SearchState = { state ->
        val pages = state.pagination.toMutableMap()
        pages[selectedResultType] = pagination
        state.copy(pagination = pages)
    }
}
