/*
 * Builds a card view model for every menu item in each shop state. Each card combines the item
 * with dispensary info built from the state's coordinate, its fulfillment method, and the view
 * model's resource and locale providers.
 */
package melvetix.android.shop.legacy

import kotlinx.coroutines.flow.FlowCollector
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.menu.MenuItemViewModel
import melvetix.android.menu.ui.menuItemCard.DispensaryInfoAccessoryViewModel
import melvetix.android.menu.ui.menuItemCard.MenuItemCardViewModel

class LegacyShopViewModelMenuItemCardsCollector<T>(private val collector: FlowCollector<Any?>, private val viewModel: LegacyShopViewModel) : FlowCollector<T> {
  // Emits nothing while the location or its coordinate is unknown.
  override suspend fun emit(value: T) {
    val state = value as LegacyShopState
    val location = state.location
    // Cards keep menu item order, and an empty item list still emits an empty list when the
    // coordinate exists.
    val v = location?.latLng?.let { latLng ->
      state.menuItems.map { menuItem ->
        MenuItemCardViewModel(
          menuItemViewModel = MenuItemViewModel(menuItem),
          accessoryViewModel = DispensaryInfoAccessoryViewModel(
            dispensary = DispensaryDisplayModel(
              dispensary = menuItem.dispensary,
              userLocationLatLng = latLng,
              resourceProvider = viewModel.resourceProvider,
              localeProvider = viewModel.localeProvider,
            ),
            fulfillmentMethod = state.fulfillmentMethod
          )
        )
      }
    }
    // A null here means there is no coordinate, so this state is skipped and downstream keeps its
    // previous cards.
    if (v != null) {
      collector.emit(v)
    }
  }
}
