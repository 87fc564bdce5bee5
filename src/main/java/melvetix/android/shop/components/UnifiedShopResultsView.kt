/*
 * Shows shop results as a single lazy column: an optional header, a filter and sort bar, a
 * divider, and then a loading view, an error view, an empty view or product cards. Screen state
 * comes from the model's flows, which are collected as Compose state. User actions go either back
 * to the model (applyFilters, refresh, selectItem, nextPage, resetSearchAndFilters,
 * navigateToLocationPicker) or out to the caller's onFilterChange and onSortClick callbacks. Most
 * taps log an analytics event through the context before acting. Paging happens when
 * LoadMoreLazyColumn calls onLoadMore, which asks the model for the next page.
 */
package melvetix.android.shop.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.common.ViewError
import melvetix.android.core.ui.compose.testingTag
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.filter.FilterChipList
import melvetix.android.shop.R
import melvetix.android.shop.unifiedShop.UnifiedShopCard
import melvetix.android.ui.botanic.compose.BotanicIcon
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.common.compose.BotanicErrorView
import melvetix.android.ui.common.compose.LocationUnavailableErrorView
import melvetix.android.ui.common.compose.SimpleEmptyView
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.toAnalyticsData
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvent
import melvetix.mobile.ui.analytics.AnalyticsEvents
import melvetix.mobile.ui.shop.UnifiedShopCardViewModel

/**
 * Padding applied around the whole list content. It is internal so other files in this module can
 * use the same value.
 */
internal val ContentPadding = 16.dp

@Composable
fun UnifiedShopResultsView(
    modifier: Modifier = Modifier,
    model: UnifiedShopResultsViewModel,
    context: AnalyticsContext,
    headerContent: (@Composable () -> Unit)? = null,
    onFilterChange: (FilterGroup?, List<FilterGroup>, List<FilterOption>) -> Unit,
    onSortClick: () -> Unit,
) {
    // The first three flows are collected with no initial value, which Compose allows only for
    // state flows. The rest get defaults, so until they emit the first frame shows no filters,
    // zero results, no sort, and a hidden sort picker.
    val cardViewModels by model.cardViewModels.collectAsState()
    val showLoadingView by model.showLoadingView.collectAsState()
    val error by model.error.collectAsState()
    val availableFilters by model.availableFilters.collectAsState(initial = emptyList())
    val appliedFilters by model.appliedFilters.collectAsState(initial = emptyList())
    val resultCount by model.resultCount.collectAsState(initial = 0)
    val appliedSort by model.appliedSort.collectAsState(initial = null)
    val showSort by model.showSort.collectAsState(initial = false)

    // The count passed second must match the fixed items added below: the header when present, the
    // bar and the divider. With a header that is 3, without one it is 2.
    LoadMoreLazyColumn(
        modifier,
        // number of fixed items placed before the results
        if (headerContent != null) 3 else 2,
        contentPadding = PaddingValues(ContentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            if (headerContent != null) {
                // The header is the first item, so it scrolls away with the list rather than
                // staying pinned.
                item { headerContent() }
            }
            item {
                // The filter button calls onFilterChange with a null group, while a group tap
                // passes that group. Both also pass the current available and applied lists.
                // Adding or removing a chip builds a new list from the last collected
                // appliedFilters. Note that removing with minus drops only the first equal option.
                UnifiedShopFilterSortBar(
                    filterGroups = availableFilters,
                    selectedOptions = appliedFilters,
                    resultCount = resultCount,
                    sort = appliedSort,
                    showSort = showSort,
                    onFilterClick = {
                        context.logEvent(AnalyticsEvents.tapFilter)
                        onFilterChange.invoke(
                            null,
                            availableFilters,
                            appliedFilters
                        )
                    },
                    onGroupClick = { group: FilterGroup ->
                        onFilterChange.invoke(group, availableFilters, appliedFilters)
                    },
                    onOptionAdd = { option: FilterOption -> model.applyFilters(appliedFilters + option) },
                    onOptionRemove = { option: FilterOption ->
                        context.logEvent(AnalyticsEvent.V1.Tap("remove_filter", emptyMap()))
                        model.applyFilters(appliedFilters - option)
                    },
                    onSortClick = {
                        context.logEvent(AnalyticsEvents.tapSort)
                        onSortClick()
                    }
                )
            }
            item { HorizontalDivider() }
            if (showLoadingView) {
                // The checks run in order, so loading wins over error and error wins over results.
                // Only one of these status items follows the divider.
                item { ShopLoadingView() }
            } else if (error != null) {
                item {
                    // A location error offers the location picker. Any other error falls through
                    // to the generic network error view.
                    if (error is ViewError.LocationUnavailable) {
                        LocationUnavailableErrorView(onClick = model::navigateToLocationPicker)
                    } else {
                        // Retry calls refresh on the model and changes nothing in the view
                        // directly; the view updates when the flows emit again.
                        BotanicErrorView(
                            iconId = R.drawable.ic_network_error,
                            title = stringResource(id = R.string.generic_error_title_1),
                            message = stringResource(id = R.string.error_network),
                            buttonText = stringResource(id = R.string.try_again),
                            onClick = { model.refresh() }
                        )
                    }
                }
            } else {
                // This branch runs only when not loading and with no error. Taps log a tap event
                // with the product's analytics data before selecting it, and impressions log an
                // impression event.
                unifiedShopItems(
                    products = cardViewModels,
                    onSelect = {
                        context.logEvent(AnalyticsEvent.V1.Tap("shop_item", it.toAnalyticsData()))
                        model.selectItem(it)
                    },
                    onImpression = { product ->
                        context.logEvent(
                            AnalyticsEvent.V1.Impression("shop_item", product.toAnalyticsData())
                        )
                    },
                    onResetSearchAndFilters = model::resetSearchAndFilters
                )
            }
        },
        onLoadMore = { model.nextPage() }
    )
}

/**
 * Stacks the filter chips above the result count and the sort control, with 16dp between them. It
 * holds no state: every action goes out through the callbacks.
 */
@Composable
private fun UnifiedShopFilterSortBar(
    modifier: Modifier = Modifier,
    filterGroups: List<FilterGroup>,
    selectedOptions: List<FilterOption>,
    resultCount: Int,
    sort: Sort?,
    showSort: Boolean,
    onFilterClick: () -> Unit,
    onGroupClick: (FilterGroup) -> Unit,
    onOptionAdd: (FilterOption) -> Unit,
    onOptionRemove: (FilterOption) -> Unit,
    onSortClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A chip tap toggles it: a selected chip is removed through onOptionRemove, and an
        // unselected one is added through onOptionAdd.
        FilterChipList(
            groups = filterGroups,
            options = selectedOptions,
            onFilterButtonClick = onFilterClick,
            onFilterOptionClick = { option: FilterOption, selected: Boolean ->
                if (selected) onOptionRemove(option) else onOptionAdd(option)
            },
            onFilterGroupClick = onGroupClick
        )

        // resultCount both picks the plural form and fills the format argument. For example, 1
        // selects the singular form and 12 the plural form, each with the number inserted.
        ShopResultCountAndSort(
            itemCount = pluralStringResource(
                id = R.plurals.results_count_postfix,
                count = resultCount,
                resultCount
            ),
            showSortPicker = showSort,
            sortBy = sort,
            onSortByClick = onSortClick
        )
    }
}

/**
 * Adds either a single empty-state item or one item per card view model to the enclosing list.
 */
private fun LazyListScope.unifiedShopItems(
    products: List<UnifiedShopCardViewModel>,
    onSelect: (UnifiedProduct) -> Unit,
    onImpression: (UnifiedProduct) -> Unit,
    onResetSearchAndFilters: () -> Unit
) {
    // An empty list shows one item whose button resets search and filters. This branch is also
    // reached after loading finishes with no results and no error.
    if (products.isEmpty()) {
        item {
            SimpleEmptyView(
                icon = @Composable {
                    BotanicIcon(
                        painter = painterResource(
                            id = R.drawable.ic_no_products_shop
                        ),
                        modifier = Modifier.size(32.dp),
                        contentDescription = null
                    )
                },
                title = stringResource(id = R.string.title_search_no_result),
                description = stringResource(id = R.string.description_search_products_no_results),
                callToActionButtonText = stringResource(id = R.string.cta_search_no_results),
                onCallToActionClicked = onResetSearchAndFilters
            )
        }
        // The early return keeps the empty view from being followed by a zero-count items call.
        return
    }
    // Each key joins the index and the product id, so the same id at two positions still gets
    // distinct keys. For example, index 3 with id p9 gives "3_p9". Because the index is part of
    // the key, inserting a card shifts the keys of every later card. Each card logs an impression
    // from its layout and gets a test tag built from its id.
    items(
        count = products.size,
        key = { index -> "${index}_${products[index].unifiedProduct.id}" }
    ) { index ->
        products[index].let { cardViewModel ->
            UnifiedShopCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .onLayoutImpression { onImpression(cardViewModel.unifiedProduct) }
                    .testingTag("unified_shop_card_" + cardViewModel.unifiedProduct.id),
                model = cardViewModel,
                onClick = {
                    onSelect(cardViewModel.unifiedProduct)
                }
            )
        }
    }
}
