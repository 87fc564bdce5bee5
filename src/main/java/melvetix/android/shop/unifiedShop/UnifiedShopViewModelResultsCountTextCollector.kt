/*
 * Formats each state's item count as a plural string and forwards it, one string per state.
 */
package melvetix.android.shop.unifiedShop

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.R
import melvetix.android.shop.unifiedShop.state.UnifiedShopState

/** @suppress */
public class UnifiedShopViewModelResultsCountTextCollector(
  private val downstream: FlowCollector<String>,
  private val viewModel: UnifiedShopViewModel,
) : FlowCollector<UnifiedShopState> {
  public override suspend fun emit(value: UnifiedShopState) {
    // itemCount goes in twice: first alongside the plural resource id, then as the format argument
    // the text shows.
    downstream.emit(
        viewModel.resourceProvider.getQuantityString(
        R.plurals.results_count_postfix, value.itemCount, value.itemCount
        )
    )
  }
}
