/*
 * Exposes the searchQuery of each source state; every collect call starts a separate collection of
 * the source.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SearchQueryFlow(private val source: Flow<LegacyShopState>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    source.collect(SearchQueryFlowCollector(collector))
  }
}
