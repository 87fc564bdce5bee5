/*
 * Wraps a query flow so that each collection routes values through
 * AutocompleteSuggestionsFilterCollector, which reads the model's display mode per value.
 */
package melvetix.android.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class AutocompleteSuggestionsFilterFlow(
  private val flow: Flow<String>,
  private val model: SearchViewModel
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) =
      flow.collect(AutocompleteSuggestionsFilterCollector(collector, model))
}
