/*
 * Forwards a ShopState downstream only when its load state reports success; all other states are
 * dropped without emitting.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

class SuccessStateFilterCollector(
    private val collector: FlowCollector<ShopState>
) : FlowCollector<ShopState> {
    override suspend fun emit(value: ShopState) {
        if (value.loadState.isSuccess()) collector.emit(value)
    }
}
