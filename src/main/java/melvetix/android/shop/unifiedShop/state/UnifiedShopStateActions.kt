/*
 * Builds reducers for UnifiedShopState. Each function takes one new value and returns a lambda
 * that copies the given state with only that field replaced, leaving the input untouched. Applying
 * two in sequence keeps both updates, because each copy carries over every other field.
 */
package melvetix.android.shop.unifiedShop.state

import melvetix.android.core.model.location.Location
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.product.UnifiedProduct

object UnifiedShopStateActions {

    /**
     * Replaces the whole item list rather than appending, so code that loads pages must pass the
     * combined list to keep earlier pages.
     */
    fun setItems(items: List<UnifiedProduct>): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            items = items,
        )
    }

    fun setAvailableFilters(availableFilters: List<FilterGroup>): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            availableFilters = availableFilters,
        )
    }

    fun setAvailableSorts(availableSorts: List<Sort>): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            availableSorts = availableSorts,
        )
    }

    /**
     * Replaces the applied set wholesale, so an empty set clears every filter.
     */
    fun setAppliedFilters(appliedFilters: Set<FilterOption>): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            appliedFilters = appliedFilters,
        )
    }

    /**
     * An empty set removes even the default recommended sort.
     */
    fun setAppliedSorts(appliedSorts: Set<Sort>): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            appliedSorts = appliedSorts,
        )
    }

    fun setSearchQuery(searchQuery: String): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            searchQuery = searchQuery
        )
    }

    fun setItemCount(itemCount: Int): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            itemCount = itemCount
        )
    }

    /**
     * Null is accepted and clears the stored location.
     */
    fun setLocation(location: Location?): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            location = location
        )
    }

    fun setLoadState(loadState: LoadState): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            loadState = loadState
        )
    }

    fun setPagingContext(pagingContext: SapphirePagingContext): (UnifiedShopState) -> UnifiedShopState = {
        it.copy(
            pagingContext = pagingContext
        )
    }

}
