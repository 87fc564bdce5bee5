/*
 * Forwards each received LegacyShopState's searchQuery downstream, once per state, without
 * skipping repeats.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector

public class SearchQueryFlowCollector<T>(
  private val collector: FlowCollector<String>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val state = value as LegacyShopState
    collector.emit(state.searchQuery)
  }
}
