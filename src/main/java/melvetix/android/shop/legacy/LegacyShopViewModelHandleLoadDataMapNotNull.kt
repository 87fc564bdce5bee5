/*
 * Asks the view model to turn each state from the source into menu-item request parameters, and
 * forwards only the non-null results in source order.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams

// Emits the load parameters for each state, skipping states that yield none.
class LegacyShopViewModelHandleLoadDataMapNotNull(
    private val source: Flow<LegacyShopState>,
    private val model: LegacyShopViewModel
) : Flow<GetShopMenuItemsParams> {

    override suspend fun collect(collector: FlowCollector<GetShopMenuItemsParams>) {
        source.collect {
            val params = model.createLoadCommandParams(it)
            // A null result drops that state without a trace, and collection moves on to the next
            // state.
            if(params != null)
                collector.emit(params)
        }
    }
}
