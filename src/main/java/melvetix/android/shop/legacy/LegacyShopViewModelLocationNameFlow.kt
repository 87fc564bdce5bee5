/*
 * Collecting this flow collects the source through a name-extracting collector, so every upstream
 * value must be a non-null Location.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each location to its name.
class LegacyShopViewModelLocationNameFlow(private val source: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    source.collect(LegacyShopViewModelLocationNameCollector<Any?>(collector))
  }
}
