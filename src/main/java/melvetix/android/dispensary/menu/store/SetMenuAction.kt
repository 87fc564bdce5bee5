/*
 * Replaces the menu state with a freshly loaded menu: its items, filters, sorters, total count and
 * the given paging context. It also derives quick filters by scanning the menu's filter groups and
 * sorters for a fixed set of keys. The brand group is kept whole. The product category and pickup
 * groups each contribute only the option whose value equals a preset. The price sorter is kept
 * only in ascending order.
 */
package melvetix.android.dispensary.menu.store

import melvetix.android.core.model.menu.MenuQuickFilters
import melvetix.android.grox.pageable.PagingContext
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSortOrder

class SetMenuAction(private val menu: Menu, val pagingContext: PagingContext) : (DispensaryMenuState) -> DispensaryMenuState {
  override fun invoke(oldState: DispensaryMenuState) = oldState.copy(
    model = menu.menuItems,
    pagingContext = pagingContext,
    filters = menu.filters,
    sorterGroup = menu.sorters,
    quickFilters = createQuickFilters(menu),
    totalMenuSize = menu.totalCount
  )

  private fun createQuickFilters(menu: Menu): MenuQuickFilters {
    val filtersBanners = menu.filters
    val sortOptions = menu.sorters

    val brandFilters = listOf(MenuFilterGroupKeys.BRAND)
    val desiredFiltersAndValues = mapOf<String, Any?>(
      MenuFilterGroupKeys.PRODUCT_CATEGORY to "Flower",
      MenuFilterGroupKeys.PICKUP to true
    )
    val desiredSorts = mapOf<String, MenuSortOrder>(
      MenuSortGroupKeys.PRICE to MenuSortOrder.ASC
    )

    // For each specific banner and option combo in "desiredFiltersAndValues," create a quick filter option.
    val quickFilterOptions = mutableListOf<MenuFilterOption>()
    val quickFilterSortOptions = mutableListOf<MenuSort>()
    val brandFilterGroups = mutableListOf<MenuFilterGroup>()
    filtersBanners.forEach { banner ->
      if (brandFilters.contains(banner.key)) {
        brandFilterGroups.add(banner)
      } else if (desiredFiltersAndValues.containsKey(banner.key)) {
        val values = desiredFiltersAndValues[banner.key]
        // Matching is by equality with the preset, so with category options "Flower" and "Edibles"
        // only "Flower" is taken; if no option matches, nothing is added for that group.
        val matchedFilterValue = banner.options.find { it.value == values }
        matchedFilterValue?.let { quickFilterOptions.add(it) }
      }
    }
    // Keep the sorters whose key and order match a desired sort.
    sortOptions.filter {
      desiredSorts[it.key] != null && desiredSorts[it.key] == it.value
    }.forEach { quickFilterSortOptions.add(it) }
    return MenuQuickFilters(quickFilterOptions, brandFilterGroups, quickFilterSortOptions)
  }

  /**
   * These keys are compared against each filter group's key when picking quick filters.
   */
  object MenuFilterGroupKeys {
    const val PRODUCT_CATEGORY = "product_category"
    const val PICKUP = "pickup_available"
    const val BRAND = "brand_name"
  }

  object MenuSortGroupKeys {
    const val PRICE = "price"
  }
}
