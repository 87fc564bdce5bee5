/*
 * Wraps an upstream flow so that each collection maps every upstream value to a ProductSearch
 * through SearchViewModelProductSearchCollector.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelProductSearchFlow<T>(private val flow: Flow<T>, private val model: SearchViewModel) : Flow<ProductSearch> {
    override suspend fun collect(collector: FlowCollector<ProductSearch>) {
        flow.collect(SearchViewModelProductSearchCollector(collector, model))
    }
}
