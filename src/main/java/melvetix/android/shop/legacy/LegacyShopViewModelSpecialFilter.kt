/*
 * Passes on only those states whose load state reports success, keeping their order.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegacyShopViewModelSpecialFilter(private val source: Flow<LegacyShopState>) : Flow<LegacyShopState> {
    override suspend fun collect(collector: FlowCollector<LegacyShopState>) {
        source.collect {

            // Any other state is discarded, so downstream collectors keep the last successful
            // state.
            if(it.loadState.isSuccess){

                collector.emit(it)
            }
        }
    }
}
