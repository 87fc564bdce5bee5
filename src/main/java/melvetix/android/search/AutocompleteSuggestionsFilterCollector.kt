/*
 * Forwards each emitted query to the downstream collector. It checks the search store's display
 * mode at every emission, so the filter follows the current state rather than the state at
 * construction.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.search.store.SearchDisplayMode
import melvetix.android.search.store.SearchState

// Passes queries through only while autocomplete suggestions are displayed.
class AutocompleteSuggestionsFilterCollector(
  private val collector: FlowCollector<String>,
  private val model: SearchViewModel
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    if (model.searchStore.state.displayMode == SearchDisplayMode.AUTOCOMPLETE_SUGGESTIONS) {
      collector.emit(value)
    }
  }
}
