/*
 * State reducer for typing in the search field. It stores the partial query and clears any
 * submitted query.
 */
package melvetix.android.search.store.cmd

import kotlin.collections.emptyList
import melvetix.android.search.store.SearchState

class UpdatePartialQueryAction(private val partialQuery: String) : (SearchState) -> SearchState {
    /**
     * An empty partial query drops all suggestions. Otherwise the old suggestions stay until new
     * ones replace them.
     */
    override fun invoke(oldState: SearchState): SearchState =
            oldState.copy(partialQuery = partialQuery,
            submittedQuery = "",
            suggestions = if (partialQuery.isEmpty()) emptyList() else oldState.suggestions)
}
