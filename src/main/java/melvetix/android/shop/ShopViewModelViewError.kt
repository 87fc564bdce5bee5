/*
 * Derives a cold flow of nullable view errors from the shop state flow; the paired collector does
 * the conversion for each state.
 */
package melvetix.android.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.ui.common.ViewError

class ShopViewModelViewError(
    private val upstream: Flow<ShopState>,
) : Flow<ViewError?> {
  public override suspend fun collect(collector: FlowCollector<ViewError?>) {
    upstream.collect(ShopViewModelViewErrorCollector(collector))
  }
}
