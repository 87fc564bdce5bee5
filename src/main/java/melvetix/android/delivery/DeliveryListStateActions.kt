/*
 * Builds reducers for the delivery list state. Each factory captures one value and returns a
 * StateAction that, when run on the current DeliveryListState, returns a copy with only that one
 * field replaced. Nothing changes until a caller applies the returned lambda, so actions can be
 * built ahead of time and applied in any order. When two actions set the same field, the one
 * applied last wins.
 */
package melvetix.android.delivery

import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.delivery.state.DeliveryListLocation
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.Dispensary

/**
 * A reducer that runs with the current state as its receiver and returns the next state.
 */
typealias StateAction<STATE> = STATE.() -> STATE

object DeliveryListStateActions {

    fun setLoadState(loadState: LoadState): StateAction<DeliveryListState> {
        return { copy(loadState = loadState) }
    }

    /**
     * Passing null clears the stored location rather than keeping the old one.
     */
    fun setLocation(location: DeliveryListLocation?): StateAction<DeliveryListState> {
        return { copy(location = location) }
    }

    fun setStores(stores: List<Dispensary>): StateAction<DeliveryListState> {
        return { copy(stores = stores) }
    }

    fun setSponsoredStores(sponsoredStores: List<Dispensary>): StateAction<DeliveryListState> {
        return { copy(sponsoredStores = sponsoredStores) }
    }

    fun setTotalStoreCount(totalStoreCount: Int): StateAction<DeliveryListState> {
        return { copy(totalStoreCount = totalStoreCount) }
    }

    fun setPagingContext(pagingContext: SapphirePagingContext): StateAction<DeliveryListState> {
        return { copy(pagingContext = pagingContext) }
    }

    fun setAvailableSortOptions(availableSortOptions: List<FinderSortOption>): StateAction<DeliveryListState> {
        return { copy(availableSortOptions = availableSortOptions) }
    }

    /**
     * Passing null clears any applied sort option.
     */
    fun setAppliedSortOption(appliedSortOption: FinderSortOption?): StateAction<DeliveryListState> {
        return { copy(appliedSortOption = appliedSortOption) }
    }

    fun setShowSortPicker(showSortPicker: Boolean): StateAction<DeliveryListState> {
        return { copy(showSortPicker = showSortPicker) }
    }
}
