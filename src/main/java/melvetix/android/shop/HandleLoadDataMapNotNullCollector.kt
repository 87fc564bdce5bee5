/*
 * Converts each ShopState into load params through the view model and emits only non-null results.
 * States for which createLoadCommandParams returns null are dropped.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.networking.request.models.menu.GetShopMenuItemsParams

class HandleLoadDataMapNotNullCollector(
    private val collector: FlowCollector<GetShopMenuItemsParams>,
    private val viewModel: ShopViewModel
) : FlowCollector<ShopState> {
    override suspend fun emit(value: ShopState) {
        viewModel.createLoadCommandParams(value)?.let { collector.emit(it) }
    }
}
