/*
 * Holds the delivery list screen state and the reducers that extend its store lists. The defaults
 * describe an empty list that has not been loaded yet.
 */
package melvetix.android.delivery

import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.delivery.state.DeliveryListLocation
import melvetix.android.state.LoadState
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.dispensary.Dispensary

data class DeliveryListState(
	val loadState: LoadState = LoadState.Init,
	val location: DeliveryListLocation? = null,
	val stores: List<Dispensary> = emptyList(),
	val sponsoredStores: List<Dispensary> = emptyList(),
	val totalStoreCount: Int = 0,
	val pagingContext: SapphirePagingContext = SapphirePagingContext(),
	val availableSortOptions: List<FinderSortOption> = emptyList(),
	val appliedSortOption: FinderSortOption? = null,
	val showSortPicker: Boolean = false,
)

/**
 * Inside the lambda, this.stores is the current state's list and stores is the argument. So [a, b]
 * plus [c] gives [a, b, c], and duplicates are kept.
 */
fun DeliveryListStateActions.addStores(stores: List<Dispensary>): StateAction<DeliveryListState> {
    return { copy(stores = this.stores + stores) }
}

/**
 * Same append rule for the sponsored list, which stays separate from stores.
 */
fun DeliveryListStateActions.addSponsoredStores(stores: List<Dispensary>): StateAction<DeliveryListState> {
    return { copy(sponsoredStores = this.sponsoredStores + stores) }
}
