package melvetix.android.shop.legacy

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSorts
import melvetix.mobile.models.ordering.OrderMethod

/**
 * Current UX state for the Shop
 */
data class LegacyShopState(
    val menuItems: List<MenuItem> = emptyList(),
    val availableFilters: List<MenuFilterGroup> = emptyList(),
    val availableSorts: List<MenuSort> = emptyList(),
    val appliedFilters: Set<MenuFilterOption> = emptySet(),
    val appliedSorts: Set<MenuSort> = setOf(MenuSorts.recommended),
    val searchQuery: String = "",
    val fulfillmentMethod: OrderMethod = OrderMethod.PICKUP,
    val menuItemResultsCount: Int = 0,
    val loadState: LoadState = LoadState.Init,
    val pagingContext: SapphirePagingContext = SapphirePagingContext(),
    val location: Location? = null
)
