/*
 * Converts each incoming value, cast to SearchState, into a ProductSearch through the view model
 * and forwards it downstream.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.search.store.SearchState

class SearchViewModelProductSearchCollector<T>(
    private val collector: FlowCollector<ProductSearch>,
    private val model: SearchViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a SearchState throws ClassCastException here.
        value as SearchState
        collector.emit(model.createProductSearch(value))
    }
}
