/*
 * Loads a page of the user's favorite menu deals and favorite promotions together, and can also
 * fetch the deal filters available near a location. It maps each page into deals-screen state
 * actions. Both favorites requests share one skip and take, and their results are zipped into a
 * single LoadFavoriteDealsResults. Each replace or append action built here also pushes the loaded
 * ids into the user store as favorites. That push happens when the action is constructed, not when
 * the deals store applies it.
 */
package melvetix.android.deals.v3.state.commands

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.model.location.Location
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.deals.v3.state.DealsScreenState
import melvetix.android.deals.v3.state.DealsScreenStateActions
import melvetix.android.deals.v3.state.appendMenuDeals
import melvetix.android.deals.v3.state.appendPromos
import melvetix.android.state.CompositeAction
import melvetix.android.state.loadable.SapphireLoadPageCmd2
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.user.state.UserState
import melvetix.android.user.state.UserStore
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.user.FollowType

class LoadFavoriteDealsCmd(
    private val userApiClient: UserApiClient,
    private val dealsApiClient: DealsApiClient,
    private val location: Location,
    private val loadWithFilters: Boolean,
    private val userStore: UserStore,
    pagingContext: SapphirePagingContext,
) : SapphireLoadPageCmd2<LoadFavoriteDealsResults, DealsScreenState>(pagingContext) {

    override fun loadPage() =
        when (loadWithFilters) {
            true -> loadDealsWithFilters(pagingContext.skip, pagingContext.take)
            false -> loadDeals(pagingContext.skip, pagingContext.take)
        }

    /**
     * Replaces both lists. A filter action is added only when filters were requested and the
     * response carried them; otherwise no filter action is included.
     */
    override fun replaceDataAction(data: LoadFavoriteDealsResults) = CompositeAction(
        mutableListOf<(DealsScreenState) -> DealsScreenState>(
            DealsScreenStateActions.setMenuDeals(data.menuDeals),
            DealsScreenStateActions.setPromos(data.promos)
        ).also { t ->
            if (loadWithFilters && data.availableFilters != null) {
                t.add(DealsScreenState.SetAvailableFiltersAction(data.availableFilters))
            }
        }
    ).also {
        // Runs as soon as the action is built, so the user store is updated even if the returned
        // action is never dispatched.
        dispatchUpdateFavoriteDeals(data)
    }

    /**
     * Appends to both lists, but a filter action still replaces the filters with those from the
     * latest response.
     */
    override fun appendPageAction(data: LoadFavoriteDealsResults) = CompositeAction(
        mutableListOf<(DealsScreenState) -> DealsScreenState>(
            DealsScreenStateActions.appendMenuDeals(data.menuDeals),
            DealsScreenStateActions.appendPromos(data.promos)
        ).also { t ->
            if (loadWithFilters && data.availableFilters != null) {
                t.add(DealsScreenState.SetAvailableFiltersAction(data.availableFilters))
            }
        }
    ).also {
        dispatchUpdateFavoriteDeals(data)
    }

    /**
     * Ends only when both lists are empty; for example, 0 deals and 3 promos keeps paging.
     */
    override fun hasReachedEnd(data: LoadFavoriteDealsResults): Boolean =
        data.run { menuDeals.size + promos.size == 0 }

    private fun loadDealsWithFilters(skip: Int, take: Int): Observable<LoadFavoriteDealsResults> {
        // Both lists are paged with the same skip and take, so a take of 20 asks for up to 20 of
        // each kind.
        val favoriteDeals = userApiClient.getFavoriteMenuDeals(skip, take)
        val favoritePromotions = userApiClient.getFavoritePromotions(skip, take)
        // Empty page, only requested for the available filters
        val filters = dealsApiClient.searchDeals(
            location = location.latLng,
            filters = DealFilters(maxDistance = 20L),
            sorts = emptyList(),
            take = 0,
            skip = 0
        )

        // Zip waits for all three requests and fails if any one fails, so a filters error also
        // drops the favorites page.
        return Single.zip(
            favoriteDeals,
            favoritePromotions,
            filters,
            { fd, fp, f -> LoadFavoriteDealsResults(fd, fp, f.availableFilters) }
        ).toObservable()
    }

    /**
     * Same as loadDealsWithFilters without the search call; availableFilters stays null, so no
     * filter action is ever added.
     */
    private fun loadDeals(skip: Int, take: Int): Observable<LoadFavoriteDealsResults> {
        val favoriteDeals = userApiClient.getFavoriteMenuDeals(skip, take)
        val favoritePromotions = userApiClient.getFavoritePromotions(skip, take)

        return Single.zip(
            favoriteDeals,
            favoritePromotions,
            { fd, fp -> LoadFavoriteDealsResults(fd, fp) }
        ).toObservable()
    }

    /**
     * Promotion ids are converted with toLong so that both favorite kinds pass the same id type.
     */
    private fun dispatchUpdateFavoriteDeals(data: LoadFavoriteDealsResults) {
        // Both favorite kinds are combined into one CompositeAction and dispatched together.
        userStore.dispatchWrapped(
            CompositeAction(
                UserState.AddFavoritesAction(
                    ids = data.menuDeals.map { it.id },
                    type = FollowType.MENU_DEAL,
                ),
                UserState.AddFavoritesAction(
                    ids = data.promos.map { it.id.toLong() },
                    type = FollowType.DISPENSARY_DEAL
                )
            )
        )
    }
}
