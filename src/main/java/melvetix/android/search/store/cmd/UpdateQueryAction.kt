/*
 * State reducer for submitting a search. It sets the submitted query and clears the partial one,
 * the reverse of what UpdatePartialQueryAction does.
 */
package melvetix.android.search.store.cmd

import melvetix.android.search.store.SearchState

class UpdateQueryAction(private val query:String) : (SearchState) -> SearchState {
    override fun invoke(oldState: SearchState): SearchState = oldState.copy(submittedQuery = query, partialQuery = "")
}
