/*
 * Values are cast to UnifiedShopState, so a value of any other type throws ClassCastException;
 * when createLoadCommandParams returns null, that state is dropped and collection goes on with the
 * next one.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector

import melvetix.android.shop.unifiedShop.state.UnifiedShopState
import melvetix.mobile.networking.models.product.GetUnifiedShopProductsParams

// Emits load params for each shop state, skipping states that yield none
class UnifiedShopViewModelStateLoadParamsCollector<T>(
    private val downstream: FlowCollector<GetUnifiedShopProductsParams>,
    private val viewModel: UnifiedShopViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val command = this.viewModel.createLoadCommandParams(value as UnifiedShopState)
        if (command != null) this.downstream.emit(command)
    }
}
