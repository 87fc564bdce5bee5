package melvetix.android.shop

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for each shop state, a plural-aware label built from menuItemResultsCount through the
 * view model's resource provider.
 */
public class ShopViewModelResultsCountTextCollector<T>(
  private val collector: FlowCollector<String>,
  private val viewModel: ShopViewModel
) : FlowCollector<ShopState> {

  public override suspend fun emit(it: ShopState) {
    val menuItemResultsCount = it.menuItemResultsCount
    // The count goes in both as the quantity and as the format argument, so with a count of 3 the
    // same number selects the form and is filled in.
    val quantityString = viewModel.resourceProvider.getQuantityString(
        R.plurals.results_count_postfix,
        menuItemResultsCount,
        menuItemResultsCount
        )
    collector.emit(quantityString)
  }
}
