/*
 * Builds state-transition functions for the dispensary menu. Each method captures one new value
 * and returns a function that copies a DispensaryMenuState with only that field replaced, leaving
 * every other field as it was. Commands such as LoadMenuCommand emit these functions as actions,
 * so a change takes effect only when the store runs the returned function, not when the setter is
 * called. Because each function works on whatever state it is handed, several can be chained, and
 * the last write to a given field wins.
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

// setters for DispensaryMenuState

object DispensaryMenuStateActions {

    /**
     * Replaces the whole item list rather than appending to it; the products extension reads this
     * same field.
     */
    fun setModel(model: List<MenuItem>): (DispensaryMenuState) -> DispensaryMenuState = {
        it.copy(model = model)
    }

    /**
     * LoadMenuCommand emits this with InProgress before its request, then with Success or Error
     * when the request ends.
     */
    fun setLoadState(loadState: LoadState) = { state: DispensaryMenuState ->
        state.copy(loadState = loadState)
    }

    fun setPagingContext(pagingContext: PagingContext): (DispensaryMenuState) -> DispensaryMenuState = {
        it.copy(pagingContext = pagingContext)
    }

    fun setPagingLoadState(pagingLoadState: LoadState) = { state: DispensaryMenuState ->
        state.copy(pagingLoadState = pagingLoadState)
    }

    fun setSearchQuery(searchQuery: String): (DispensaryMenuState) -> DispensaryMenuState = {
        it.copy(
            searchQuery = searchQuery
        )
    }

    /**
     * Passing null clears any error held in the state.
     */
    fun setViewError(viewError: ViewError?) = { state: DispensaryMenuState ->
        state.copy(viewError = viewError)
    }

    fun setFilters(filters: List<MenuFilterGroup>) = { state: DispensaryMenuState ->
        state.copy(filters = filters)
    }

    /**
     * The given set replaces the applied filters outright, so an empty set removes all of them.
     */
    fun setAppliedFilters(appliedFilters: Set<MenuFilterOption>) = { state: DispensaryMenuState ->
        state.copy(appliedFilters = appliedFilters)
    }

    fun setSorterGroup(sorterGroup: List<MenuSort>) = { state: DispensaryMenuState ->
        state.copy(sorterGroup = sorterGroup)
    }

    /**
     * The list order is kept as given; InitializeDispensaryMenuAction passes the sorts already
     * ordered by key.
     */
    fun setAppliedSorts(appliedSorts: List<MenuSort>) = { state: DispensaryMenuState ->
        state.copy(appliedSorts = appliedSorts)
    }

    fun setQuickFilters(quickFilters: MenuQuickFilters) = { state: DispensaryMenuState ->
        state.copy(
            quickFilters = quickFilters
        )
    }

    fun setTotalMenuSize(totalMenuSize: Int) = { state: DispensaryMenuState ->
        state.copy(
            totalMenuSize = totalMenuSize
        )
    }

    fun setMenuType(menuType: MenuType) = { state: DispensaryMenuState ->
        state.copy(menuType = menuType)
    }

    /**
     * Passing null removes the sponsored items from the state.
     */
    fun setSponsoredMenuItems(sponsoredMenuItems: PromotedBrandMenuItems?) = { state: DispensaryMenuState ->
        state.copy(sponsoredMenuItems = sponsoredMenuItems)
    }

    /**
     * Writes the field named menuBoost; null means the menu is loaded without a boost.
     */
    fun setMenuBoost(menuBoost: MenuBoost?) = { state: DispensaryMenuState ->
        state.copy(menuBoost = menuBoost)
    }

    fun setDispensariesNearby(dispensariesNearby: List<Dispensary>) = { state: DispensaryMenuState ->
        state.copy(dispensariesNearby = dispensariesNearby)
    }

    fun setDispensariesNearbyLoadState(dispensariesNearbyLoadState: LoadState) = { state: DispensaryMenuState ->
        state.copy(dispensariesNearbyLoadState = dispensariesNearbyLoadState)
    }

    /**
     * Passing null removes the deal banner from the state.
     */
    fun setDealBanner(dealBanner: MenuDealBanner?) = { state: DispensaryMenuState ->
        state.copy(dealBanner = dealBanner)
    }
}
