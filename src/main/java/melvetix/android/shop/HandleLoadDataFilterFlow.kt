/*
 * Passes upstream ShopState values through HandleLoadDataFilterCollector, wrapping the downstream
 * collector anew on each collect call.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleLoadDataFilterFlow(
    private val upstream: Flow<ShopState>
) : Flow<ShopState> {
    override suspend fun collect(collector: FlowCollector<ShopState>) {
        upstream.collect(HandleLoadDataFilterCollector(collector))
    }
}
