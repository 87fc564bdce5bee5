/*
 * Emits true for each ShopState whose result count is exactly zero, and false otherwise.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

class NoResultsCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ShopState> {
    override suspend fun emit(value: ShopState) {
        collector.emit(value.menuItemResultsCount == 0)
    }
}
