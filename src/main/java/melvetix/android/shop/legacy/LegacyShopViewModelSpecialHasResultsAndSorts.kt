/*
 * Emits, for every state, whether it has at least one result and at least one sort option.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegacyShopViewModelSpecialHasResultsAndSorts(private val source: Flow<LegacyShopState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // For example, a count of 3 with no sorts gives false, and equal values in a row are
            // all emitted.
            collector.emit(it.menuItemResultsCount > 0 && it.availableSorts.isNotEmpty())
        }
    }
}
