/*
 * Restricts a ShopState flow to successful loads by collecting upstream through
 * SuccessStateFilterCollector for each downstream collector.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessStateFilterFlow(
    private val upstream: Flow<ShopState>
) : Flow<ShopState> {
    override suspend fun collect(collector: FlowCollector<ShopState>) {
        upstream.collect(SuccessStateFilterCollector(collector))
    }
}
