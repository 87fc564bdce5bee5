/*
 * Drives the saved-deals screen from one store, and every exposed flow is derived from the store's
 * state. initialize starts two observers: one loads a page whenever the paging page number
 * changes, and the other drops deals that are no longer in the user's favorites. nextPage only
 * advances the paging context and leaves the fetch to that observer. Card selection and browsing
 * pass navigation requests to the navigator.
 */
package melvetix.android.account.saveddeals

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.ui.deals.card.DealViewModelFactory
import melvetix.android.user.UserViewModel
import melvetix.mobile.networking.clients.MelvetixApiClient

class SavedDealsViewModel(
    private val store: SavedDealsStore,
    private val apiClient: MelvetixApiClient,
    private val dealViewModelFactory: DealViewModelFactory,
    private val userViewModel: UserViewModel,
    private val navigator: Navigator,
    private val coroutineScope: ViewModelCoroutineScope,
) {
    /**
     * Prevents repeated initialize calls from launching duplicate observers.
     */
    private var isInitialized = false

    val showLoading = selectState { it.loadState.inProgress }
    val showError = selectState { it.loadState.isError }
    /**
     * A load that is still running or has failed never shows the empty view.
     */
    val showEmpty = selectState { it.loadState.isSuccess && it.deals.isEmpty() }

    /**
     * Both subtypes go through the same factory call, each passing its own deal property.
     */
    val cards = selectState { state ->
        state.deals.map { deal ->
            val viewModel = when (deal) {
                is SavedDeal.MenuDeal -> dealViewModelFactory.newDealCardViewModel(deal.deal)
                is SavedDeal.Promotion -> dealViewModelFactory.newDealCardViewModel(deal.deal)
            }

            SavedDealCard(deal = deal, viewModel = viewModel)
        }
    }

    fun initialize() {
        if (isInitialized) return
        isInitialized = true

        observePagingContext()
        observeFavoriteDeals()
    }

    fun nextPage() {
        store.updateState { state ->
            if (!state.loadState.isSuccess || !state.pagingContext.hasMore) {
                return@updateState state
            }

            state.copy(pagingContext = state.pagingContext.nextPage())
        }
    }

    fun retry() {
        // Calls loadPage directly because an unchanged page would not pass the page-based distinct
        // check.
        loadPage(pagingContext = store.state.pagingContext)
    }

    fun selectDeal(card: SavedDealCard) {
        card.viewModel.navigationRequest?.let(navigator::navigateTo)
    }

    fun browseDeals() {
        navigator.navigateTo(NavigationRequest.Deals())
    }

    private fun observePagingContext() {
        store.observeState()
            .distinctUntilChangedBy { it.pagingContext.page }
            .onEach { loadPage(pagingContext = it.pagingContext) }
            .launchIn(coroutineScope)
    }

    private fun loadPage(pagingContext: SapphirePagingContext) {
        // Page 0 runs LoadSavedDealsCommand, and any higher page runs PaginateSavedDealsCommand.
        val command = if (pagingContext.page > 0) {
            PaginateSavedDealsCommand(apiClient, pagingContext)
        } else {
            LoadSavedDealsCommand(apiClient, pagingContext)
        }

        coroutineScope.launch {
            store.run(command)
        }
    }

    // Keeps only the deals that are still in the user's favorites.
    private fun observeFavoriteDeals() {
        // combine waits for both id streams and then refilters on each change from either;
        // promotion ids are Long, hence toLong on each promotion's id.
        userViewModel.observeFavoriteDealIds()
            .asFlow()
            .combine(userViewModel.observeFavoritePromotionIds().asFlow()) { dealIds, promotionIds ->
                store.updateState { state ->
                    val filteredDeals = state.deals.filter { deal ->
                        when (deal) {
                            is SavedDeal.MenuDeal -> dealIds.contains(deal.deal.id)
                            is SavedDeal.Promotion -> promotionIds.contains(deal.deal.id.toLong())
                        }
                    }

                    state.copy(deals = filteredDeals)
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Seeds the StateFlow from the current store.state and collects in coroutineScope.
     */
    private fun <T> selectState(selector: (SavedDealsState) -> T): StateFlow<T> =
        store.observeState().selectDistinctIn(coroutineScope, store.state, selector)
}
