/*
 * Loads pages of deal search results near a location for one category and turns each page into
 * deals-screen state actions. loadPage fetches a page at the paging context's current skip and
 * take. replaceDataAction sets both the deals and the available filters, while appendPageAction
 * only adds deals.
 */
package melvetix.android.deals.v3.state.commands

import io.reactivex.Observable
import melvetix.android.core.model.common.Sort
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.menu.SortOrder
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.deals.v3.state.DealsScreenState
import melvetix.android.state.CompositeAction
import melvetix.android.state.loadable.SapphireLoadPageCmd2
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.DealSearchResult

class LoadDealsCommand(
    private val dealsApiClient: DealsApiClient,
    private val categoryFilter: String,
    private val location: Location,
    pagingContext: SapphirePagingContext
) : SapphireLoadPageCmd2<DealSearchResult, DealsScreenState>(pagingContext = pagingContext) {

    /**
     * For example, a category of "Flower" sends listOf("Flower"), while "Saved deals" sends no
     * categories at all.
     */
    override fun loadPage(): Observable<DealSearchResult> {
        // Saved and online deals are not product categories, so they don't filter the search
        val productFilter = when (categoryFilter) {
            "Saved deals", "Online deals" -> emptyList()
            else -> listOf(categoryFilter)
        }

        // The search caps distance at 20 and sorts by distance, nearest first.
        return dealsApiClient.searchDeals(
            location = location.latLng,
            filters = DealFilters(categories = productFilter, maxDistance = 20L),
            sorts = listOf(Sort("", "distance", SortOrder.ASCENDING)),
            take = pagingContext.take,
            skip = pagingContext.skip
        ).toObservable()
    }

    override fun replaceDataAction(data: DealSearchResult): (DealsScreenState) -> DealsScreenState =
        CompositeAction(
            DealsScreenState.SetDealsAction(data.deals),
            DealsScreenState.SetAvailableFiltersAction(data.availableFilters)
        )

    override fun appendPageAction(data: DealSearchResult) =
        DealsScreenState.AppendDealsAction(data.deals)

    /**
     * A page with zero deals is treated as the end of the results.
     */
    override fun hasReachedEnd(data: DealSearchResult) = data.deals.isEmpty()
}
