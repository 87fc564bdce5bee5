/*
 * Builds the shop listing as one lazily loaded column. The header items come first: a location
 * picker (only when a name is known), a fulfillment toggle, a search field, filter chips, a result
 * count with a sort entry, and a divider. Below them goes exactly one of a spinner, an empty view,
 * an error view or the menu item cards. All state is read from view model flows collected into
 * Compose state. User actions are logged through the analytics context first and then passed to
 * the view model or to the caller's callbacks.
 */
package melvetix.android.shop.legacy.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.common.ViewError
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.filter.FilterChipList
import melvetix.android.filter.FilterChipViewModel
import melvetix.android.menu.ui.menuItemCard.DispensaryInfoAccessoryContent
import melvetix.android.menu.ui.menuItemCard.MenuItemCard
import melvetix.android.menu.ui.menuItemCard.MenuItemCardOrientation
import melvetix.android.shop.R
import melvetix.android.shop.components.ShopLocationPicker
import melvetix.android.shop.components.ShopResultCountAndSort
import melvetix.android.shop.legacy.LegacyShopViewModel
import melvetix.android.ui.botanic.compose.BasicBotanicTextField
import melvetix.android.ui.botanic.compose.BotanicHorizontalDivider
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.common.compose.BotanicErrorView
import melvetix.android.ui.common.compose.FulfillmentToggle
import melvetix.android.ui.common.compose.LocationUnavailableErrorView
import melvetix.android.ui.common.compose.SimpleEmptyView
import melvetix.mobile.models.ordering.OrderMethod

/**
 * The caller supplies the analytics context and the two callbacks, so showing the filter sheet and
 * the sort sheet happens outside this screen.
 */
@Composable
fun LegacyShopScreen(
    viewModel: LegacyShopViewModel,
    analyticsContext: LegacyShopAnalyticsContext,
    onShowShopFilters: (FilterChipViewModel) -> Unit,
    onShowSort: () -> Unit,
) {
    // These initial values apply until each flow emits: an empty list, a blank name that hides the
    // picker, no loading or empty view, and no error. So the first frame shows only the header
    // items and no cards.
    val menuItems by viewModel.menuItems.collectAsState(initial = emptyList())
    val locationName by viewModel.locationName.collectAsState(initial = "")
    val showEmptyView by viewModel.showEmptyView.collectAsState(initial = false)
    val showLoadingView by viewModel.showLoadingView.collectAsState(initial = false)
    val error by viewModel.error.collectAsState(initial = null)

    // The column decides when to call onLoadMore, based on threshold. This screen only forwards
    // that call to nextPage.
    LoadMoreLazyColumn(
        threshold = 6,
        onLoadMore = { viewModel.nextPage() },
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            if (locationName.isNotBlank()) {
                // Because the initial name is an empty string, this item is added only after the
                // view model emits a non-blank location name.
                item {
                    ShopLocationPicker(
                        locationName = locationName,
                        onLocationSelected = viewModel::navigateToLocationPicker,
                    )
                }
            }

            item {
                // The state is collected inside the item, so a change of method is read here.
                // Until the first emission the toggle shows PICKUP.
                val fulfillmentMethod by viewModel.selectedFulfillmentMethod.collectAsState(initial = OrderMethod.PICKUP)
                FulfillmentToggle(
                    fulfillmentMethod,
                    isEnabled = true,
                    onMethodSelected = viewModel::setFulfillmentMethod,
                )
            }

            item {
                // Each keystroke is logged before the view model is updated, so analytics receives
                // every intermediate query, not just the final one.
                val searchQuery by viewModel.searchQuery.collectAsState(initial = "")
                BasicBotanicTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = searchQuery,
                    onValueChange = { query ->
                        analyticsContext.logSearchQuery(query)
                        viewModel.setSearchQuery(query)
                    },
                    placeholderText = "Search for products",
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.baseline_search_24),
                            contentDescription = "Search",
                        )
                    },
                )
            }

            item {
                val appliedFilterChipViewModels by viewModel.appliedFilterChipViewModels.collectAsState(initial = emptyList())
                val availableFilterChipViewModels by viewModel.availableFilterChipViewModels.collectAsState(
                    initial = emptyList(),
                )

                // Available chips go in as filterChips and applied chips as optionChips. Applying
                // filters reaches the view model, while the tap and remove callbacks here only log
                // analytics.
                FilterChipList(
                    filterChips = availableFilterChipViewModels,
                    optionChips = appliedFilterChipViewModels,
                    onShowFilters = onShowShopFilters,
                    onApplyFilters = { filters ->
                        viewModel.applyFilters(filters)
                    },
                    onFilterTap = {
                        analyticsContext.logFilterTap()
                    },
                    onRemoveFilter = {
                        analyticsContext.logRemoveFilterTap()
                    },
                )
            }

            item {
                val resultsCountText by viewModel.resultsCountText.collectAsState(initial = "")
                val appliedSort by viewModel.appliedSort.collectAsState(initial = null)
                val showSort by viewModel.showSort.collectAsState(initial = false)

                // A tap is logged and then handed to the caller's onShowSort.
                ShopResultCountAndSort(
                    resultsCountText = resultsCountText,
                    showSort = showSort,
                    appliedSort = appliedSort,
                    onClick = {
                        analyticsContext.logSortTap()
                        onShowSort()
                    },
                )
            }

            item {
                // Stretch the divider over the horizontal content padding on both sides
                val contentPaddingPx = with(LocalDensity.current) { 16.dp.toPx() }
                // For example, at density 2 the 16dp padding is 32px. A 300px-wide item then gets
                // a 364px divider, with yOffset set to -32.
                BotanicHorizontalDivider(
                    yOffset = -contentPaddingPx,
                    width = { size -> size.width + contentPaddingPx * 2 },
                )
            }

            when {
                // The branch order sets precedence. Loading wins over empty, empty wins over
                // error, and cards appear only when none of these hold. An error that is still set
                // stays hidden while loading is shown.
                showLoadingView -> {
                    item {
                        CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
                showEmptyView -> {
                    item {
                        SimpleEmptyView(viewModel = viewModel.emptyViewModel)
                    }
                }
                error != null -> {
                    item {
                        // Only LocationUnavailable gets its own view, whose button opens the
                        // location picker. Every other error shows the generic network message
                        // with a retry that calls refresh.
                        if (error is ViewError.LocationUnavailable) {
                            LocationUnavailableErrorView(onButtonClick = viewModel::navigateToLocationPicker)
                        } else {
                            BotanicErrorView(
                                iconRes = R.drawable.ic_network_error,
                                title = stringResource(R.string.generic_error_title_1),
                                message = stringResource(R.string.error_network),
                                buttonText = stringResource(R.string.try_again),
                                onButtonClick = {
                                    viewModel.refresh()
                                },
                            )
                        }
                    }
                }
                else -> {
                    // Keys are list positions, so the remembered state for a card follows its
                    // index and not the menu item at that index.
                    items(
                        count = menuItems.size,
                        key = { index -> index },
                    ) { index ->
                        val model = menuItems[index]
                        // model is read fresh from menuItems for each index, so this card reflects
                        // the latest emitted list.
                        MenuItemCard(
                            model = model,
                            modifier = Modifier
                                .fillMaxWidth()
                                .onLayoutImpression { analyticsContext.logMenuItemImpression(model.menuItem) },
                            orientation = MenuItemCardOrientation.HORIZONTAL,
                            accessoryContent = {
                                model.dispensaryInfoAccessoryViewModel?.let { viewModel ->
                                    DispensaryInfoAccessoryContent(viewModel = viewModel)
                                }
                            },
                            onClick = {
                                analyticsContext.logMenuItemTap(model.menuItem)
                                viewModel.selectMenuItem(model.menuItem)
                            },
                        )
                    }
                }
            }
        },
    )
}
