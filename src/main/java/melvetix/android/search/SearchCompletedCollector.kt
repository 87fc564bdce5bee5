/*
 * Forwards each state's result to the model's searchCompletedChannel. trySend does not suspend,
 * and its returned outcome is ignored.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.search.store.SearchState

private class SearchCompletedCollector(private val model: SearchViewModel) :
    FlowCollector<SearchState> {
  override suspend fun emit(value: SearchState) {
    model.searchCompletedChannel.trySend(value.result)
  }
}
