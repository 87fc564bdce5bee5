/*
 * Emits one Boolean per source state, true only when the result count is exactly zero.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegacyShopViewModelSpecialNoMenuItems(private val source: Flow<LegacyShopState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // A negative count gives false, because only zero matches.
            collector.emit(it.menuItemResultsCount == 0)

        }
    }
}
