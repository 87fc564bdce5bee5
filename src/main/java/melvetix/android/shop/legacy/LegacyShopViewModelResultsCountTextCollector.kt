/*
 * Turns each shop state's result count into localized text through the view model's resource
 * provider.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.shop.R

class LegacyShopViewModelResultsCountTextCollector<T>(private val collector: FlowCollector<Any?>, private val viewModel: LegacyShopViewModel) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val count = (value as LegacyShopState).menuItemResultsCount
    // The count both picks the plural form and fills the format argument.
    val v = viewModel.resourceProvider.getQuantityString(R.plurals.results_count_postfix, count, count)
    collector.emit(v)
  }
}
