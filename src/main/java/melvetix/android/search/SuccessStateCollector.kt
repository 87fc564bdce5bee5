/*
 * Passes a state downstream only when its resultLoadState is Success. Other states are dropped,
 * not buffered.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.search.store.SearchState
import melvetix.android.state.LoadState

class SuccessStateCollector(private val collector: FlowCollector<SearchState>) :
    FlowCollector<SearchState> {
  override suspend fun emit(value: SearchState) {
    if (value.resultLoadState == LoadState.Success) collector.emit(value)
  }
}
