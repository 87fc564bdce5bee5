/*
 * Backs the deals screen: it turns the DealsScreenStore state into carousel and category-filter
 * row models, and it starts loads when location, guest status or the selected category changes.
 * initialize must be called first. It pushes location and login state into the store and
 * subscribes the reload, initial-load and favorite-pruning pipelines, all held in one returned
 * Disposable. Every load goes through loadCmd, which picks a saved-deals, in-store-specials or
 * general deals command from the selected filter string. The command's actions are then dispatched
 * back to the same store that the observe methods read from.
 */
package melvetix.android.deals.v3

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import java.util.Locale
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.location.v2.hasLocation
import melvetix.android.core.network.clients.DealsApiClient
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.deals.R
import melvetix.android.deals.v3.carousel.DealsCarouselCardViewRVM
import melvetix.android.deals.v3.carousel.EmptyDealsRVM
import melvetix.android.deals.v3.filter.CategoryFilterRVM
import melvetix.android.deals.v3.state.DealsScreenState
import melvetix.android.deals.v3.state.DealsScreenStore
import melvetix.android.deals.v3.state.commands.LoadDealsCommand
import melvetix.android.deals.v3.state.commands.LoadFavoriteDealsCmd
import melvetix.android.deals.v3.state.commands.LoadInStoreSpecialsCmd
import melvetix.android.deals.v3.state.commands.ResetFavoriteDealsCmd
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.run
import melvetix.android.state.loadable.SapphirePageableState2
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.state.pageable.isFirstPage
import melvetix.android.ui.deals.card.DealViewModelFactory
import melvetix.android.ui.deals.compose.DealCardViewModel
import melvetix.android.user.state.UserStore
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.user.FollowType

class DealsScreenViewModelImpl(
    private val store: DealsScreenStore,
    private val userStore: UserStore,
    private val locationService: LocationService,
    private val dealsApiClient: DealsApiClient,
    private val userApiClient: UserApiClient,
    private val resourceProvider: ResourceProvider,
    private val authService: MelvetixAuthService,
    private val navigator: Navigator,
    private val analyticsContext: DealsScreenAnalyticsContext,
    private val dealViewModelFactory: DealViewModelFactory,
    private val permissionManager: PermissionManager
) : DealsScreenViewModel {

    /**
     * Built once in init. It emits carousel rows on the main thread whenever the load state
     * changes, or the saved-deals item count changes, skipping the Init state and states equal to
     * the previous one.
     */
    override val carouselRVMs: Observable<List<MappingModel<*>>>

    init {
        val stateChanges = Observable.merge(
            loadStateChanged(),
            favoriteDealsCountChanged()
        ).filter { it.loadState != LoadState.Init }
            .distinctUntilChanged()

        carouselRVMs = stateChanges.map { createCarouselRVMs(it) }
            .observeOnMainThread()
    }

    /**
     * The match ignores case because both sides are lowercased with Locale.US, so "FLOWER" and
     * "Saved Deals" still get their icons. Any category not listed falls back to icon_placeholder.
     */
    private fun getCategoryImageResource(category: String) =
        when (category.lowercase(Locale.US)) {
            "Saved deals".lowercase(Locale.US) -> R.drawable.category_filter_favorite
            "Online deals".lowercase(Locale.US) -> R.drawable.category_filter_all
            "In-store specials".lowercase(Locale.US) -> R.drawable.category_filter_in_store

            "accessory" -> R.drawable.category_filter_accessory
            "cartridge" -> R.drawable.category_filter_cartridge
            "concentrate" -> R.drawable.category_filter_concentrate
            "edible" -> R.drawable.category_filter_edible
            "flower" -> R.drawable.category_filter_flower
            "other" -> R.drawable.category_filter_other
            "preroll" -> R.drawable.category_filter_preroll
            "topical" -> R.drawable.category_filter_topical
            else -> R.drawable.icon_placeholder
        }

    override fun initialize(selectedCategory: String?): Disposable {
        // A non-null category is written into the store before any pipeline subscribes. The first
        // load then uses it instead of the store's current filter.
        if (selectedCategory != null) {
            store.dispatchWrapped { it.copy(selectedCategoryFilter = selectedCategory) }
        }

        val disposable = CompositeDisposable()
        // combineLatest dispatches nothing until location and login status have each emitted at
        // least once. After that, a change to either one re-dispatches both values as one
        // CompositeAction.
        disposable += Observable.combineLatest(
            locationService.observeLocation().map { DealsScreenState.SetSearchLocationAction(it) },
            authService.observeLoggedIn().map { DealsScreenState.SetIsGuestUser(it.not()) }
        ) { searchAction: DealsScreenState.SetSearchLocationAction,
            guestAction: DealsScreenState.SetIsGuestUser ->
            CompositeAction<DealsScreenState>(searchAction, guestAction)
        }.subscribe { store.dispatchWrapped(it) }

        disposable += handleReload()
        disposable += handleInitialLoad()
        disposable += handleRemoveUnfavoritedDeal()

        // Disposing this one object stops the state sync and all three load pipelines together.
        return disposable
    }

    /**
     * Passes no paging override, so the command reuses the paging context already in the state
     * rather than starting from the first page.
     */
    override fun reload(): Disposable =
        store.run(loadCmd(store.state))

    private fun handleReload(): Disposable {
        // skip(1) drops the location already present at subscription, so only later changes reload
        // from a reset page. The initial load is left to handleInitialLoad. Invalid locations are
        // ignored.
        val locationChange = store
            .observeState()
            .distinctUntilChanged { state -> state.wrappedState.searchLocation }
            .skip(1)
            .filter { it.wrappedState.searchLocation.isValid }
            .flatMap { state -> loadCmd(state, state.pagingContext.reset()).actions() }

        // A change in guest status reloads only when the saved-deals filter is selected and the
        // user is now logged in, because the saved list depends on the account.
        val listChange = store
            .observeState()
            .distinctUntilChanged { state -> state.wrappedState.isGuestUser }
            .skip(1)
            .filter {
                it.wrappedState.selectedCategoryFilter == "Saved deals" && !it.wrappedState.isGuestUser
            }
            .flatMap { state -> loadCmd(state, state.pagingContext.reset()).actions() }

        // Any change of the selected filter, for example from selectCategory, reloads from a reset
        // page. The first value is skipped for the same reason as the location stream.
        val categoryFilterChange = store.observeState()
            .distinctUntilChanged { state -> state.wrappedState.selectedCategoryFilter }
            .skip(1)
            .flatMap { state -> loadCmd(state, state.pagingContext.reset()).actions() }

        return Observable
            .merge(locationChange, listChange, categoryFilterChange)
            .subscribe { store.dispatch(it) }
    }

    private fun handleInitialLoad(): Disposable {
        // take(1) makes this fire once, on the first state with a valid location, whether that
        // location is already in the store or arrives later.
        return store.observeState()
            .filter { it.wrappedState.searchLocation.isValid }
            .take(1)
            .flatMap { state -> loadCmd(state).actions() }
            .subscribe { store.dispatch(it) }
    }

    /**
     * Concatenates the ids of followed menu deals and dispensary deals. When that list changes
     * after subscription and saved deals is showing, it dispatches RemoveMissingDeals with the new
     * ids. The filter reads the store at emission time, not from the user state.
     */
    private fun handleRemoveUnfavoritedDeal(): Disposable =
        userStore.observeState()
            .map { userState ->
                userState.wrappedState.favoriteIds[FollowType.MENU_DEAL].orEmpty() +
                        userState.wrappedState.favoriteIds[FollowType.DISPENSARY_DEAL].orEmpty()
            }
            .distinctUntilChanged()
            .skip(1)
            .filter {
                store.state.wrappedState.selectedCategoryFilter == "Saved deals"
            }
            .map { DealsScreenState.RemoveMissingDeals(it) }
            .subscribe { store.dispatchWrapped(it) }

    override fun loadMore(): Disposable {
        // While any load is in progress, a page request is refused and an already-disposed
        // placeholder is returned. This keeps two requests from competing for the same page.
        if (store.state.loadState.inProgress) return Disposables.empty()
        return store.run(loadCmd(store.state, store.state.pagingContext.nextPage()))
    }

    /**
     * Emits isError for each distinct load state and completes right after the first success,
     * emitting false for it. An error after a success is never reported here.
     */
    override fun observeShowErrorState(): Observable<Boolean> =
        store.observeState()
            .distinctUntilChanged { it.loadState }
            .takeUntil { it.loadState.isSuccess }
            .map { it.loadState.isError }

    /**
     * Only ever emits true, either on a location error or when permission is reported denied and
     * no location is known. distinctUntilChanged therefore lets at most one item through.
     */
    override fun observeShowEmptyLocation(): Observable<Boolean> {
        val locationError = locationService
            .observeLocationError()
            .map { true }
        val hasLocation = permissionManager.observeLocationPermission()
            .filter { it.not() && locationService.hasLocation.not() }
            .map { true }

        return Observable
            .merge(locationError, hasLocation)
            .distinctUntilChanged()
    }

    /**
     * Uses the same pipeline as carouselRVMs but builds a fresh one per call and does not switch
     * to the main thread.
     */
    override fun observeCarouselRVMs(): Observable<List<MappingModel<*>>> =
        Observable.merge(loadStateChanged(), favoriteDealsCountChanged())
            .filter { it.loadState != LoadState.Init }
            .distinctUntilChanged()
            .map { createCarouselRVMs(it) }

    // Emits while the saved-deals filter is selected and the number of loaded deals changes.
    private fun favoriteDealsCountChanged(): Observable<SapphirePageableState2<DealsScreenState>> =
        store.observeState()
            .filter { it.wrappedState.selectedCategoryFilter == "Saved deals" }
            .distinctUntilChanged { it.wrappedState.menuDeals.size + it.wrappedState.promos.size }

    private fun loadStateChanged(): Observable<SapphirePageableState2<DealsScreenState>> =
        store.observeState()
            .distinctUntilChanged { it.loadState }

    /**
     * Each stream emits its first state on subscription, so a new subscriber gets the filter rows
     * built twice before any change arrives.
     */
    override fun observeCategoryFilterRVMs(): Observable<List<MappingModel<*>>> {
        val filtersChange = store.observeState()
            .distinctUntilChanged { it.wrappedState.availableFilters }
            .map { it.wrappedState }
        val selectionChange = store.observeState()
            .distinctUntilChanged { it.wrappedState.selectedCategoryFilter }
            .map { it.wrappedState }

        return Observable
            .merge(filtersChange, selectionChange)
            .map { createCategoryFilterRVMs(it) }
    }

    /**
     * Only the selection is stored here. The categoryFilterChange stream in handleReload starts
     * the matching load.
     */
    override fun selectCategory(category: String) {
        store.dispatchWrapped(DealsScreenState.SetSelectedCategory(category))
    }

    override fun selectDeal(viewModel: DealCardViewModel<*>) {
        // Deals whose navigationRequest is null do nothing when tapped.
        viewModel.navigationRequest?.let { navigator.navigateTo(it) }
    }

    override fun selectExploreNearbyMenus() {
        navigator.navigateTo(NavigationRequest.Finder())
    }

    override fun selectSetLocation() {
        navigator.navigateTo(NavigationRequest.LocationSearch)
    }

    override fun logDealImpression(deal: DealCardViewModel<*>) {
        analyticsContext.logDealImpression(deal)
    }

    private fun createCarouselRVMs(state: SapphirePageableState2<DealsScreenState>): List<MappingModel<*>> {
        // The spinner and error card replace the list only for the first page. During or after a
        // failed later page, the already loaded cards stay visible.
        if (state.loadState.inProgress && state.pagingContext.isFirstPage()) {
            return listOf(LoadingVM())
        }

        if (state.loadState.isError && state.pagingContext.isFirstPage()) {
            return listOf(
                BotanicErrorVM(
                    resourceProvider.getString(R.string.deals_error_message),
                    showRetryButton = true,
                    retryEvent = DealsScreenEvent.RetryTap
                )
            )
        }

        val wrappedState = state.wrappedState
        // Empty output depends on the filter. Saved deals gets a bookmark message with a browse
        // action, and every other filter gets a place message that leads to nearby menus.
        if (wrappedState.menuDeals.isEmpty() && wrappedState.promos.isEmpty()) {
            if (wrappedState.selectedCategoryFilter == "Saved deals") {
                return listOf(
                    EmptyDealsRVM(
                        resourceProvider.getString(R.string.favorite_deals_empty_message),
                        R.drawable.ic_bookmark,
                        resourceProvider.getColor(R.color.botanic_theme_tint_color),
                        resourceProvider.getString(R.string.favorite_deals_empty_cta),
                        DealsScreenEvent.BrowseDealsTap,
                        "favorite_deals_empty_view"
                    )
                )
            }
            return listOf(
                EmptyDealsRVM(
                    resourceProvider.getString(R.string.deals_empty_message),
                    R.drawable.ic_place,
                    ctaText = resourceProvider.getString(R.string.deals_empty_message_cta),
                    ctaTapEvent = DealsScreenEvent.ExploreNearbyMenusTap,
                    analyticsTarget = "deals_empty_view"
                )
            )
        }

        val list = ArrayList<MappingModel<*>>()
        // Saved deals shows menu deals followed by promos, in-store specials shows only promos,
        // and every other filter shows only menu deals. So a category such as "flower" never shows
        // promos even if some are loaded.
        when (wrappedState.selectedCategoryFilter) {
            "Saved deals" -> {
                for (deal in wrappedState.menuDeals) {
                    list.add(DealsCarouselCardViewRVM(dealViewModelFactory.newDealCardViewModel(deal)))
                }
                for (promotion in wrappedState.promos) {
                    list.add(DealsCarouselCardViewRVM(dealViewModelFactory.newDealCardViewModel(promotion)))
                }
            }
            "In-store specials" -> {
                for (promotion in wrappedState.promos) {
                    list.add(DealsCarouselCardViewRVM(dealViewModelFactory.newDealCardViewModel(promotion)))
                }
            }
            else -> {
                for (deal in wrappedState.menuDeals) {
                    list.add(DealsCarouselCardViewRVM(dealViewModelFactory.newDealCardViewModel(deal)))
                }
            }
        }
        return list
    }

    private fun createCategoryFilterRVMs(state: DealsScreenState): List<MappingModel<*>> {
        val availableFilters = state.availableFilters
        val selectedCategoryFilter = state.selectedCategoryFilter
        // One row per category, in the order the filters list them. The selected flag uses exact,
        // case-sensitive equality, unlike the case-insensitive icon lookup.
        return availableFilters.categories.map {
            CategoryFilterRVM(it, getCategoryImageResource(it), selectedCategoryFilter == it)
        }
    }

    /**
     * The filter string chooses the command. For example, "Saved deals" goes to the favorites path
     * and "In-store specials" to promotions, while "flower" becomes the category argument of
     * LoadDealsCommand. A null pagingContext means the state's own context is used.
     */
    private fun loadCmd(
        state: SapphirePageableState2<DealsScreenState>,
        pagingContext: SapphirePagingContext? = null
    ): SapphireCommand<SapphirePageableState2<DealsScreenState>> = when {
        state.wrappedState.selectedCategoryFilter == "Saved deals" ->
            loadFavoriteDealsCmd(state, pagingContext)

        state.wrappedState.selectedCategoryFilter == "In-store specials" ->
            loadPromotionsCmd(state, pagingContext)

        else ->
            LoadDealsCommand(
                dealsApiClient,
                state.wrappedState.selectedCategoryFilter,
                state.wrappedState.searchLocation,
                pagingContext ?: state.pagingContext
            )
    }

    private fun loadFavoriteDealsCmd(
        state: SapphirePageableState2<DealsScreenState>,
        pagingContext: SapphirePagingContext? = null
    ): SapphireCommand<SapphirePageableState2<DealsScreenState>> {
        // True when no filters are loaded yet or only the default categories are present.
        val needsFilters = state.wrappedState.availableFilters == DealFilters() ||
                state.wrappedState.availableFilters.categories == listOf("Saved deals", "Online deals")

        return if (state.wrappedState.isGuestUser) {
            // For guests no paging context is passed, so this command does not page.
            ResetFavoriteDealsCmd(dealsApiClient, state.wrappedState.searchLocation, needsFilters)
        } else {
            LoadFavoriteDealsCmd(
                userApiClient,
                dealsApiClient,
                state.wrappedState.searchLocation,
                needsFilters,
                userStore,
                pagingContext ?: state.pagingContext
            )
        }
    }

    private fun loadPromotionsCmd(
        state: SapphirePageableState2<DealsScreenState>,
        pagingContext: SapphirePagingContext? = null
    ): SapphireCommand<SapphirePageableState2<DealsScreenState>> =
        LoadInStoreSpecialsCmd(
            dealsApiClient,
            state.wrappedState.searchLocation,
            pagingContext ?: state.pagingContext
        )
}
