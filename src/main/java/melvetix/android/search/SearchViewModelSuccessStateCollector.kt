/*
 * Passes a SearchState downstream only when its result load state is Success and drops every other
 * value silently.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.search.store.SearchState
import melvetix.android.state.LoadState

class SearchViewModelSuccessStateCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as SearchState
        // Loading or failed states produce no emission, so downstream sees nothing until a load
        // succeeds.
        if (value.resultLoadState == LoadState.Success) {
            collector.emit(value)
        }
    }
}
