/*
 * Renders the shop's product list as one lazy column. It reads every piece of screen state from
 * ShopViewModel flows and sends user actions back to that view model, logging them through the
 * analytics context first. The column shows, in order, an optional location row, the fulfillment
 * toggle, the search field, the filter chips, the result count with sort, and a divider. After
 * those comes exactly one of the following: a loading view, an empty view, an error view, or the
 * menu item cards.
 */
package melvetix.android.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.common.ViewError
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.filter.FilterChipList
import melvetix.android.menu.ui.menuItemCard.DispensaryInfoAccessoryContent
import melvetix.android.menu.ui.menuItemCard.MenuItemCard
import melvetix.android.menu.ui.menuItemCard.MenuItemCardOrientation
import melvetix.android.shop.R
import melvetix.android.shop.ShopViewModel
import melvetix.android.ui.botanic.compose.BasicBotanicTextField
import melvetix.android.ui.botanic.compose.BotanicHorizontalDivider
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.common.compose.BotanicErrorView
import melvetix.android.ui.common.compose.FulfillmentToggle
import melvetix.android.ui.common.compose.LocationUnavailableErrorView
import melvetix.android.ui.common.compose.SimpleEmptyView
import melvetix.mobile.models.ordering.OrderMethod

@Composable
fun ShopScreen(
  viewModel: ShopViewModel,
  analyticsContext: ShopAnalyticsContext,
  onShowShopFilters: (FilterGroupModel?) -> Unit,
  onShowSort: () -> Unit,
) {
  // Each flow gets an initial value so the first frame can draw before anything is emitted: no
  // items, a blank location, no loading or empty view, and no error.
  val menuItems by viewModel.menuItems.collectAsState(emptyList())
  val locationName by viewModel.locationName.collectAsState("")
  val showEmptyView by viewModel.showEmptyView.collectAsState(false)
  val showLoadingView by viewModel.showLoadingView.collectAsState(false)
  val viewError by viewModel.error.collectAsState(null)
  val contentPadding = 16.dp

  // Scrolling near the end of the list calls viewModel::nextPage through onLoadMore; the threshold
  // of 6 is handed to LoadMoreLazyColumn to decide how near.
  LoadMoreLazyColumn(
    loadMoreThreshold = 6,
    contentPadding = PaddingValues(contentPadding),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    content = {
      if (locationName.isNotBlank()) item {
        // The initial blank name keeps this row hidden until the view model emits a non-blank
        // location.
        Location(
          locationName = locationName,
          onLocationTap = viewModel::navigateToLocationPicker,
        )
      }

      item {
        // Collecting inside the item keeps this state read within the item, and the toggle shows
        // PICKUP until the flow emits.
        val fulfillmentMethod by viewModel.selectedFulfillmentMethod.collectAsState(initial = OrderMethod.PICKUP)
        FulfillmentToggle(
          selectedMethod = fulfillmentMethod,
          fillWidth = true,
          onFulfillmentMethodSelected = { viewModel.setFulfillmentMethod(it) },
        )
      }

      item {
        val searchQuery by viewModel.searchQuery.collectAsState("")
        // Every keystroke is logged before it reaches the view model, so analytics sees each
        // intermediate query, not just the final one.
        BasicBotanicTextField(
          modifier = Modifier.fillMaxWidth(),
          value = searchQuery,
          hint = "Search for products",
          leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
          onValueChange = { text ->
            analyticsContext.logSearchQuery(text)
            viewModel.setSearchQuery(text)
          },
        )
      }

      item {
        val appliedFilterChipViewModels by viewModel.appliedFilterChipViewModels.collectAsState(emptyList())
        val availableFilterChipViewModels by viewModel.availableFilterChipViewModels.collectAsState(emptyList())
        // A single clear passes FilterChipList's list straight to applyFilters, while clear-all
        // logs the tap and applies an empty list.
        FilterChipList(
          availableFilterChipViewModels = availableFilterChipViewModels,
          appliedFilterChipViewModels = appliedFilterChipViewModels,
          onFilterClicked = onShowShopFilters,
          onClearFilter = { appliedFilters -> viewModel.applyFilters(appliedFilters) },
          onClearAllFilters = {
            analyticsContext.logRemoveFilterTap()
            viewModel.applyFilters(emptyList())
          },
          onFilterChipClicked = { analyticsContext.logFilterTap() },
        )
      }

      item {
        val resultCountText by viewModel.resultsCountText.collectAsState("")
        val appliedSort by viewModel.appliedSort.collectAsState(null)
        val showSort by viewModel.showSort.collectAsState(false)
        // The sort button stays hidden until showSort emits true; a tap logs first and then hands
        // control to the caller through onShowSort.
        ResultCountAndSort(
          resultCountText = resultCountText,
          isSortingVisible = showSort,
          appliedSortViewModel = appliedSort,
          onSortButtonTap = {
            analyticsContext.logSortTap()
            onShowSort()
          },
        )
      }

      item {
        // Stretch the divider across the list's horizontal content padding.
        val horizontalPadding = with(LocalDensity.current) { contentPadding.toPx() }
        // With 16dp padding at a density of 2, horizontalPadding is 32px, so the width grows by
        // 64px and the end shifts by -32px, reaching 32px past each edge.
        BotanicHorizontalDivider(
          endOffset = -horizontalPadding,
          widthModifier = { size -> size.width + horizontalPadding * 2 },
        )
      }

      when {
        // The branches are checked in order, so loading beats empty and empty beats error; for
        // example, if loading is true while an error is set, only the loading view shows. Cards
        // appear only when all three are false.
        showLoadingView -> item { DeferredLoadingView() }
        showEmptyView -> item {
          val emptyViewModel = viewModel.emptyViewModel
          SimpleEmptyView(viewModel = emptyViewModel)
        }
        viewError != null -> item {
          when (viewError) {
            is ViewError.LocationUnavailable -> LocationUnavailableErrorView(
              onLocationTap = viewModel::navigateToLocationPicker,
            )
            else -> BotanicErrorView(
              icon = R.drawable.ic_network_error,
              title = stringResource(R.string.generic_error_title_1),
              description = stringResource(R.string.error_network),
              refreshBtnText = stringResource(R.string.try_again),
              onRefresh = viewModel::refresh,
            )
          }
        }
        else -> items(
          count = menuItems.size,
          key = { index -> menuItems[index].variantId },
        ) { index ->
          val menuItemViewModel = menuItems[index]
          // Cards are keyed by variantId, so each variantId must be unique within menuItems,
          // because a lazy list rejects duplicate keys. Impressions are logged with the card's own
          // menuItem.
          MenuItemCard(
            modifier = Modifier
              .fillMaxWidth()
              .onLayoutImpression(
                onImpression = {
                  analyticsContext.logMenuItemImpression(menuItem = menuItemViewModel.menuItem)
                },
              ),
            orientation = MenuItemCardOrientation.HORIZONTAL,
            menuItemViewModel = menuItemViewModel,
            dispensaryInfoAccessory = {
              menuItemViewModel.dispensaryInfoAccessoryViewModel?.let {
                // When the view model has no accessory, the slot is left empty.
                DispensaryInfoAccessoryContent(viewModel = it)
              }
            },
            onAddToCartTap = {
              analyticsContext.logMenuItemTap(menuItemViewModel.menuItem)
              viewModel.selectMenuItem(menuItemViewModel.menuItem)
            },
          )
        }
      }
    },
    onLoadMore = viewModel::nextPage,
  )
}
