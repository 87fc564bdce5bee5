package melvetix.android.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting this flow passes on only the values that SearchViewModelSuccessStateCollector forwards.
 */
class SearchViewModelSuccessStateFlow<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(SearchViewModelSuccessStateCollector(collector))
    }
}
