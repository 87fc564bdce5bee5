/*
 * Wraps a SearchState flow so that each collection sees only Success states, with a new filter
 * created for every collector.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.search.store.SearchState

private class SuccessStateFlow(private val flow: Flow<SearchState>) : Flow<SearchState> {
  override suspend fun collect(collector: FlowCollector<SearchState>) =
      flow.collect(SuccessStateCollector(collector))
}
