/*
 * Holds the dispensary menu's state as an immutable data class, including items, load and paging
 * status, search, filters, sorts and nearby dispensaries. Changes are made by state-to-state
 * functions that return a modified copy instead of mutating fields.
 */
package melvetix.android.dispensary.menu.store

import melvetix.android.core.model.menu.MenuQuickFilters
import melvetix.android.core.ui.common.ViewError
import melvetix.android.grox.pageable.PagingContext
import melvetix.android.state.LoadState
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.models.menu.MenuBoost
import melvetix.mobile.models.menu.MenuDealBanner
import melvetix.mobile.models.menu.MenuFilterGroup
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType

/**
 * Every field has a default, so a no-argument call yields the starting state: empty lists, Init
 * load states, no error, zero totalMenuSize and RECREATIONAL menu type.
 */
data class DispensaryMenuState(
    val model: List<MenuItem> = emptyList(),
    val loadState: LoadState = LoadState.Init,
    val pagingContext: PagingContext = PagingContext(),
    val pagingLoadState: LoadState = LoadState.Init,
    val searchQuery: String = "",
    val viewError: ViewError? = null,
    val filters: List<MenuFilterGroup> = emptyList(),
    val appliedFilters: Set<MenuFilterOption> = emptySet(),
    val sorterGroup: List<MenuSort> = emptyList(),
    val appliedSorts: List<MenuSort> = emptyList(),
    val quickFilters: MenuQuickFilters = MenuQuickFilters(),
    val totalMenuSize: Int = 0,
    val menuType: MenuType = MenuType.RECREATIONAL,
    val sponsoredMenuItems: PromotedBrandMenuItems? = null,
    val menuBoost: MenuBoost? = null,
    val dispensariesNearby: List<Dispensary> = emptyList(),
    val dispensariesNearbyLoadState: LoadState = LoadState.Init,
    val dealBanner: MenuDealBanner? = null,
) {
    /**
     * Being a function from old state to new state, an instance can be passed wherever a reducer
     * is expected; it captures the target menuType when constructed.
     */
    class SetMenuType(private val menuType: MenuType) : (DispensaryMenuState) -> DispensaryMenuState {
        /**
         * The copy replaces only menuType, so items, filters and paging carry over unchanged.
         */
        override fun invoke(
            oldState: DispensaryMenuState,
        ): DispensaryMenuState = oldState.copy(menuType = menuType)
    }

    companion object {
        /**
         * Equality is structural, so any state built entirely from defaults equals NONE.
         */
        val NONE = DispensaryMenuState()
    }
}
