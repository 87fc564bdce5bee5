/*
 * Drives a dispensary menu screen: it turns the state of a dispensary store and a menu store into
 * Rx streams of filter groups, sorts, labels and RecyclerView item models, and turns user actions
 * into store dispatches or store commands. Callers must call init() first and keep its Disposable.
 * init() waits for the first successful dispensary state, initializes the menu store if it is
 * still in its init state, then starts the initial load and the reloads that follow changes to
 * filters, sort, query or menu type. Item models are built on the computation scheduler in a fixed
 * order: last-updated note, deal banner, sponsored row, staff picks, then standard items.
 */
package melvetix.android.dispensary.menu

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.toFilterOption
import melvetix.android.core.model.dispensary.isDualLicensed
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.dispensary.R
import melvetix.android.core.ui.R as CoreUiR
import melvetix.android.filter.R as MelvetixR
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.dispensary.menu.store.DispensaryMenuCommandFactory
import melvetix.android.dispensary.menu.store.DispensaryMenuState
import melvetix.android.dispensary.menu.store.DispensaryMenuStateActions
import melvetix.android.dispensary.menu.store.DispensaryMenuStore
import melvetix.android.dispensary.menu.store.InitializeDispensaryMenuAction
import melvetix.android.dispensary.menu.store.ResetFiltersAction
import melvetix.android.dispensary.menu.store.SetMenuFilterSelectedAction
import melvetix.android.dispensary.menu.store.SetMenuSortSelectedAction
import melvetix.android.dispensary.menu.store.products
import melvetix.android.dispensary.menu.ui.ActiveCartDealVM
import melvetix.android.dispensary.menu.ui.EmptyMenuVM
import melvetix.android.dispensary.menu.ui.LastUpdatedVM
import melvetix.android.dispensary.menu.ui.MenuItemViewHolderModel
import melvetix.android.dispensary.menu.ui.SponsoredMenuItemsRVM
import melvetix.android.menu.MenuItemViewModelFactory
import melvetix.android.menu.ui.menuItemCard.MenuItemCardViewModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.ordering.CartViewModel
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireAction
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.state.run
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.strain.StrainDisplayModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.compliance.ComplianceTextFilter
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuFilterOption
import melvetix.mobile.models.menu.MenuFilterType
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.toAnalyticsData
import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.ComplianceRules
import melvetix.android.core.model.toSort
import melvetix.android.core.model.matches

/**
 * Holds no mutable fields of its own. Every value is read from dispensaryStore or menuStore,
 * either as a snapshot at call time or through their observeState streams.
 */
class DispensaryMenuViewModel(
    private val dispensaryStore: DispensaryStore,
    private val menuStore: DispensaryMenuStore,
    private val commandFactory: DispensaryMenuCommandFactory,
    private val resourceProvider: ResourceProvider,
    private val analyticsContext: DispensaryMenuAnalyticsContext,
    private val menuItemViewModelFactory: MenuItemViewModelFactory,
    private val cartViewModel: CartViewModel,
    private val navigator: Navigator,
    private val localeProvider: LocaleProvider,
    private val complianceService: ComplianceService
) {
    /**
     * Reads the store snapshot on every access, so callers always see the dispensary that is
     * current at that moment, not the one current at construction.
     */
    val dispensary: Dispensary
        get() = dispensaryStore.state.dispensary

    val menuType: MenuType
        get() = menuStore.state.menuType

    /**
     * Maps each menu filter group to the generic FilterGroup used by the filter UI. Emits only
     * when the mapped list differs from the previous one, and delivers on the main thread.
     */
    val availableFilters: Observable<List<FilterGroup>> =
        menuStore.observeState()
            .map { state ->
                state.filters.map { filterGroup ->
                    val key = filterGroup.key
                    val label = filterGroup.label
                    val sublabel = filterGroup.sublabel
                    val options = filterGroup.options.map { it.toFilterOption() }
                    // The when has no else branch, so a new MenuFilterType value must be given a
                    // mapping here before this compiles.
                    val type: FilterGroupType =
                        when (filterGroup.type) {
                            MenuFilterType.TILE_GROUP -> FilterGroupType.TILE
                            MenuFilterType.CHECKBOX_GROUP -> FilterGroupType.CHECKBOX
                            MenuFilterType.TOGGLE -> FilterGroupType.TOGGLE
                        }
                    val sortOrder = filterGroup.sortOrder
                    // A null count counts as zero. A group with count 3 is enabled; a group with
                    // count 0 or null is shown but disabled.
                    val isFilteringEnabled = (filterGroup.count ?: 0) > 0

                    FilterGroup(
                        id = key,
                        title = label,
                        subtitle = sublabel,
                        options = options,
                        orderIndex = sortOrder,
                        type = type,
                        isEnabled = isFilteringEnabled
                    )
                }
            }
            .distinctUntilChanged()
            .observeOnMainThread()

    val availableSorts: Observable<List<Sort>> =
        menuStore.observeState()
            .map { state -> state.sorterGroup.map(MenuSort::toSort) }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * States with no applied sort are dropped, so subscribers keep the last sort they saw instead
     * of getting an empty value. Only the first applied sort is reported.
     */
    val selectedSortOption: Observable<Sort> =
        menuStore.observeState()
            .filter { it.appliedSorts.isNotEmpty() }
            .map { state -> state.appliedSorts.first().toSort() }
            .distinctUntilChanged()
            .observeOnMainThread()

    val selectedFilters: Observable<List<FilterOption>> =
        menuStore.observeState()
            .map { state ->
                state.appliedFilters
                    .map { it.toFilterOption() }
            }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * The label is recomputed only when appliedFilters changes. For example, 0 filters gives the
     * plain "filters" string and 2 filters gives the quantity string formatted with 2.
     */
    val filterButtonText: Observable<String> =
        menuStore.observeState()
            .distinctUntilChanged { it.appliedFilters }
            .map { state ->
                val filterCount = state.appliedFilters.size
                if (filterCount <= 0) {
                    resourceProvider.getString(CoreUiR.string.filters)
                } else {
                    resourceProvider.getString(MelvetixR.string.filters_quantity, filterCount)
                }
            }

    /**
     * A total of zero or less yields an empty string, so the count suffix disappears instead of
     * reading as zero items.
     */
    val itemCount: Observable<String> =
        menuStore.observeState()
            .distinctUntilChanged { it.totalMenuSize }
            .map { state ->
                if (state.totalMenuSize > 0) {
                    resourceProvider.getQuantityString(
                            R.plurals.menu_item_count_suffix,
                            state.totalMenuSize,
                            state.totalMenuSize
                    )
                } else ""
            }
            .observeOnMainThread()

    /**
     * Produces "sort by" followed by a space and the first applied sort's label in weight W600.
     * With no applied sort, only the prefix is produced.
     */
    val sortLabel: Observable<CharSequence> =
        menuStore.observeState()
            .map { state ->
                val text =
                    buildAnnotatedString {
                        append(resourceProvider.getString(R.string.sort_by))
                        if (state.appliedSorts.isNotEmpty()) {
                            append(" ")
                            withStyle(style = SpanStyle(fontWeight = FontWeight.W600)) {
                                append(state.appliedSorts.first().label)
                            }
                        }
                    }

                // The AnnotatedString is widened to CharSequence so the stream's element type
                // matches the declared Observable<CharSequence>.
                text as CharSequence
            }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * True only while the nearby-dispensaries load state equals LoadState.InProgress; every other
     * state, including errors, gives false.
     */
    val shoppableDispensariesNearbyLoading: Observable<Boolean> =
        menuStore.observeState()
            .map { state -> state.dispensariesNearbyLoadState == LoadState.InProgress }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * Card view models are rebuilt for every menu state emission, each wrapping one nearby
     * dispensary in a display model with the shared resource, locale and compliance services.
     */
    val shoppableDispensariesNearby: Observable<List<DispensaryCardViewModel>> =
        menuStore.observeState()
            .map { state ->
                state.dispensariesNearby.map {
                    DispensaryCardViewModel(
                        DispensaryDisplayModel(
                            it,
                            resourceProvider = resourceProvider,
                            localeProvider = localeProvider
                        ),
                        complianceService = complianceService,
                        resourceProvider = resourceProvider
                    )
                }
            }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * Everything started later by the private init(state) is added to this same composite, so
     * disposing the returned Disposable also stops the initial load and the reload handling.
     */
    fun init(): Disposable {
        val compositeDisposable = CompositeDisposable()

        // Only initialize once, on the first successfully loaded dispensary state
        val d =
            dispensaryStore
                .observeState()
                .filter { it.loadState.isSuccess }
                .distinctUntilChanged()
                .take(1)
                .subscribe { compositeDisposable += init(it) }

        compositeDisposable += d

        return compositeDisposable
    }

    /**
     * Order matters here. handleInitialLoad reads menuStore.state.loadState, so the initialize
     * action is dispatched before it runs.
     */
    private fun init(state: DispensaryState): Disposable {
        // Only trigger menu initialization if the state is not already initialized
        if (menuStore.state.loadState.isInit) {
            menuStore.dispatchImmediately(InitializeDispensaryMenuAction(state))
        }

        val compositeDisposable = CompositeDisposable()
        // handleInitialLoad returns an empty Disposable when the menu has already completed
        // loading, which avoids loading again over existing state. handleMenuReload is subscribed
        // in every case.
        compositeDisposable += handleInitialLoad()
        compositeDisposable += handleMenuReload()

        return compositeDisposable
    }

    /**
     * Merges three views of the same menu store, so one state change that touches both loadState
     * and dealBanner produces two emissions and two full list rebuilds. The result is not moved
     * back to the main thread here.
     */
    fun observeVMs(): Observable<List<MappingModel<*>>> {
        val menuStateUpdates: Observable<DispensaryMenuState> =
            menuStore
                .observeState()
                .distinctUntilChanged { it.loadState }
                // Filter the init state to avoid triggering loading state VM creation
                .filter { !it.loadState.isInit }

        val sponsoredMenuItemUpdates: Observable<DispensaryMenuState> =
            menuStore
                .observeState()
                .distinctUntilChanged { it.sponsoredMenuItems }

        val dealBannerUpdates: Observable<DispensaryMenuState> =
            menuStore
                .observeState()
                .distinctUntilChanged { it.dealBanner }

        return Observable.merge(
                    menuStateUpdates,
                    sponsoredMenuItemUpdates,
                    dealBannerUpdates
                )
                // Preemptively create the VMs on a background thread to avoid blocking the
                // UI thread
                .map { createMenuVMs(it) }
                .subscribeOn(Schedulers.computation())
    }

    /**
     * Emits on each change of the paging load state into success. It builds item models only for
     * what model.slice returns for the current paging cursor, not for the whole list.
     */
    fun observeNextPage(): Observable<List<MappingModel<*>>> {
        return menuStore
            .observeState()
            .distinctUntilChanged { it.pagingLoadState }
            .filter { it.pagingLoadState.isSuccess }
            .map { createMenuItemVMs(it.model.slice(it.pagingContext.cursor)) }
            // Preemptively create the VMs on a background thread to avoid blocking the UI thread
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Emits false for each distinct load state that is not success, then true once success
     * arrives, then completes, because takeUntil passes on the matching item. For example, the
     * sequence Init, InProgress, Success yields false, false, true and then completion.
     */
    fun observeMenuControlsEnabled(): Observable<Boolean> =
        menuStore
            .observeState()
            .distinctUntilChanged { it.loadState }
            .takeUntil { it.loadState.isSuccess }
            .map { it.loadState.isSuccess }
            .subscribeOn(Schedulers.computation())

    /**
     * Counts applied sorts and filters together and caps the displayed number. For example, 12
     * gives "9+", 3 gives "3", and 0 gives the plain filter label.
     */
    fun observeFilterButtonText(): Observable<String> =
        menuStore
            .observeState()
            .distinctUntilChanged { state -> state.appliedSorts to state.appliedFilters }
            .map { state ->
                val filterCount = state.appliedSorts.size + state.appliedFilters.size
                if (filterCount > 9) {
                    resourceProvider.getString(R.string.filter_with_count, "9+")
                } else if (filterCount > 0) {
                    resourceProvider.getString(R.string.filter_with_count, filterCount.toString())
                } else {
                    resourceProvider.getString(R.string.filter)
                }
            }

    fun observeShowMedicalIdAlert(): Observable<Boolean> =
        menuStore.observeState().map { it.menuType == MenuType.MEDICAL }.distinctUntilChanged()

    /**
     * The menu-type toggle is offered only for dual-licensed dispensaries. The check runs again
     * only when the dispensary object changes.
     */
    fun observeShowMenuTypeControl(): Observable<Boolean> =
        dispensaryStore
            .observeState()
            .distinctUntilChanged { it.dispensary }
            .map { it.dispensary.isDualLicensed }

    /**
     * combineLatest emits only after both the compliance rules and the label have emitted once.
     * Any later change to the rules filters the same label again.
     */
    fun observeMenuTypeButtonText(): Observable<String> {
        val complianceRules = dispensaryStore.observeState()
            .map { it.complianceRules }
            .distinctUntilChanged()

        val menuTypeText = menuStore.observeState()
            .map {
                when (it.menuType) {
                    MenuType.MEDICAL -> resourceProvider.getString(R.string.dual_menu_control_med_menu)
                    MenuType.RECREATIONAL -> resourceProvider.getString(R.string.dual_menu_control_rec_menu)
                }
            }.distinctUntilChanged()

        return Observable.combineLatest(complianceRules, menuTypeText) { rules: ComplianceRules, text: String ->
            ComplianceTextFilter(rules).filter(text)
        }.distinctUntilChanged()
    }

    /**
     * The UI Sort is mapped back to the store's own MenuSort through matches. A sort with no match
     * is silently ignored.
     */
    fun selectSort(sort: Sort) {
        menuStore.state.sorterGroup
            .firstOrNull { it.matches(sort) }
            ?.also { menuStore.dispatch(SetMenuSortSelectedAction(it, true)) }
    }

    fun observeShowInfoTierEmptyView(): Observable<Boolean> =
        dispensaryStore
            .observeState()
            .map { it.dispensary.featureTier == Tier.INFO }
            .distinctUntilChanged()

    /**
     * Null menu arguments or a blank query produce no emission at all, so subscribers only ever
     * receive a real query.
     */
    fun observeInitialQuery(): Observable<String> =
        dispensaryStore
            .observeState()
            .map { it.initialMenuArguments?.query ?: "" }
            .distinctUntilChanged()
            .filter { it.isNotBlank() }

    /**
     * The command captures query, filters, sorts, boost and paging context from the state snapshot
     * at call time.
     */
    fun loadNextPage(): Disposable =
        commandFactory
            .loadNextCommand(
                query = menuStore.state.searchQuery,
                filters = menuStore.state.appliedFilters,
                sorters = menuStore.state.appliedSorts,
                boost = menuStore.state.menuBoost,
                pagingContext = menuStore.state.pagingContext
            )
            .run { menuStore.run(this) }

    fun logClearSearchQueryTap() {
        analyticsContext.logClearSearchQuery(menuStore.state.searchQuery)
    }

    fun logSearchQuery(query: String) {
        analyticsContext.logSearchQuery(query)
    }

    fun updateSearchQuery(query: String) =
        commandFactory.updateSearchQueryCommand(query).run { menuStore.run(this) }

    fun resetFilters() = commandFactory.resetFiltersCommand().run { menuStore.run(this) }

    /**
     * Load the default menu.
     */
    fun load() = commandFactory.loadCommand().run { menuStore.run(this) }

    /**
     * Each UI option is matched back to a store option: groupId against the group key, then title
     * against the option label. Options without a match are dropped, and the rest replace the
     * applied filters. Duplicates collapse because the result is turned into a set.
     */
    fun applyFilters(filters: Collection<FilterOption>) {
        val domainFilters =
            filters.mapNotNull { filter ->
                menuStore.state.filters
                    .firstOrNull { it.key == filter.groupId }
                    ?.run { options.firstOrNull { it.label == filter.title } }
            }

        applyFilters(domainFilters)
    }

    private fun applyFilters(filters: List<MenuFilterOption>) {
        menuStore.dispatch(DispensaryMenuStateActions.setAppliedFilters(filters.toSet()))
    }

    fun selectMenuItem(menuItem: MenuItem) {
        // The current menu type is passed along so the item screen opens in the context of the
        // same menu.
        navigator.navigateTo(
            NavigationRequest.MenuItem(
                menuItem,
                arrivedFromDispensaryUpdatePush = dispensaryStore.state.arrivedFromDispensaryUpdatePush,
                menuType = menuStore.state.menuType
            )
        )
    }

    fun selectMenuType(menuType: MenuType) {
        menuStore.dispatch { state -> state.copy(menuType = menuType) }
    }

    fun selectShopOtherDispensariesNearby() {
        // A missing address or postal code passes null as the finder's initial location.
        val financeArguments = FinderArguments(initialLocation = dispensary.address?.postalCode)

        navigator.navigateTo(NavigationRequest.Finder(financeArguments))
    }

    /**
     * Replaces every applied filter with a single deal filter whose group key is "deal_title" and
     * whose label and value are the deal title. All steps go out as one CompositeAction, so the
     * store sees them in a single dispatch.
     */
    fun updateFilter(menuDeal: MenuDeal) {
        val menuFilterOption =
            MenuFilterOption(
                groupKey = "deal_title",
                label = menuDeal.title,
                value = menuDeal.title
            )

        val actions =
            mutableListOf<SapphireAction<DispensaryMenuState>>()
                .apply {
                    add(ResetFiltersAction())
                    add(SetMenuFilterSelectedAction(menuFilterOption, select = true))

                    val isDualLicensed = dispensaryStore.state.dispensary.isDualLicensed
                    val selectedMenuType = menuStore.state.menuType

                    // For example, a dual-licensed dispensary showing RECREATIONAL, given a deal
                    // that applies only to MEDICAL, also switches to MEDICAL. A deal with no
                    // applicable types, or a dispensary that is not dual-licensed, leaves the menu
                    // type unchanged.
                    if (isDualLicensed && !menuDeal.applicableMenuTypes.contains(selectedMenuType)) {
                        menuDeal.applicableMenuTypes.firstOrNull()?.let {
                            add(DispensaryMenuState.SetMenuType(it))
                        }
                    }
                }
                .run { CompositeAction(this) }

        menuStore.dispatch(actions)
    }

    fun logMenuTypeButtonClick() {
        analyticsContext.logMenuTypeButtonClick(currentMenuType = menuStore.state.menuType)
    }

    /**
     * Each of the four derived streams skips its first value, which is the current state at
     * subscription, so only later changes trigger a reload. Each change starts both a menu load
     * and a sponsored-items load, and their actions are dispatched into menuStore.
     */
    private fun handleMenuReload(): Disposable {
        val menuStateUpdates =
            menuStore.observeState().filter {
                // Don't refresh menu state while the current state is loading
                !it.loadState.inProgress
            }

        val filtersChanged = menuStateUpdates.distinctUntilChanged { it.appliedFilters }.skip(1)
        val sortChanged = menuStateUpdates.distinctUntilChanged { it.appliedSorts }.skip(1)
        val queryChanged = menuStateUpdates.distinctUntilChanged { it.searchQuery }.skip(1)
        val menuTypeChanged = menuStateUpdates.distinctUntilChanged { it.menuType }.skip(1)

        // When one state changes both filters and sort, both streams emit that same state.
        // distinctUntilChanged drops the repeat, so a single reload follows.
        val modelChanged =
            Observable.merge(filtersChanged, sortChanged, queryChanged, menuTypeChanged)
                .distinctUntilChanged()

        return modelChanged
                .flatMap {
                    Observable.merge(
                        commandFactory.loadCommand().actions(),
                        commandFactory.loadSponsoredMenuItems().actions()
                    )
                }
                .subscribeWith(SapphireStoreDispatcher(menuStore))
    }

    /**
     * Create a list of [MappingModel]s used by the RecyclerView adapter
     *
     * @param state
     * @return A list of view models representing the items on screen
     */
    internal fun createMenuVMs(state: DispensaryMenuState): List<MappingModel<*>> =
        when (val loadState = state.loadState) {
            is LoadState.InProgress -> listOf(LoadingVM())
            is LoadState.Error ->
                listOf(
                    BotanicErrorVM(
                        message = resourceProvider.getString(R.string.dispensary_menu_error_load)
                    )
                )
            else -> {
                // With no products, the reset option is offered when there is a search query or
                // any applied filter. For example, a query with no filters still shows reset.
                if (state.products.isEmpty()) {
                    val hasSearchQuery = state.searchQuery.isNotEmpty()
                    val hasFiltersApplied = state.appliedFilters.isNotEmpty()
                    listOf(
                        EmptyMenuVM(
                            message =
                                resourceProvider.getString(
                                    R.string.description_search_products_no_results
                                ),
                            showResetFilter = hasFiltersApplied || hasSearchQuery
                        )
                    )
                } else {
                    // Adding the last-updated note at index 0 on the still-empty list places it
                    // first. The deal banner, the sponsored row, staff picks and standard items
                    // then follow in that order.
                    mutableListOf<MappingModel<*>>().apply {
                        dispensaryStore.state.dispensary.lastMenuUpdate
                            ?.also { add(0, LastUpdatedVM(it)) }
                        state.dealBanner?.also { add(ActiveCartDealVM(it)) }
                        state.sponsoredMenuItems?.also { addBrandSponsoredMenuItems(this, it) }
                        addStaffPickItems(state, this)
                        addStandardItems(state, this)
                    }
                }
            }
        }

    /**
     * Adds one row for the sponsoring brand. Each item's position within that brand's list is
     * passed into its analytics payload.
     */
    private fun addBrandSponsoredMenuItems(
        vms: MutableList<MappingModel<*>>,
        sponsoredMenuItems: PromotedBrandMenuItems
    ) {
        sponsoredMenuItems.run {
            vms.add(
                SponsoredMenuItemsRVM(
                    brand.name,
                    menuItems.mapIndexed { index, menuItem ->
                        MenuItemViewHolderModel(
                            MenuItemCardViewModel(menuItemViewModelFactory.newInstance(menuItem)),
                            StrainDisplayModel(menuItem.strain ?: Strain.NONE),
                            cartViewModel,
                            analyticsContext.brandSponsoredMenuItemAnalyticsPayload(
                                menuItem,
                                brand,
                                index
                            )
                        )
                    }
                )
            )
        }
    }

    /**
     * Non-staff-pick products get a header followed by their item models. The section is skipped
     * entirely when there are none.
     */
    private fun addStandardItems(state: DispensaryMenuState, vms: MutableList<MappingModel<*>>) {
        val items = state.products.filterNot { it.isStaffPick }

        if (items.isEmpty()) return

        vms.add(
            HeaderVM(
                resourceProvider.getString(R.string.dispensary_menu_label_standard_items)
            )
        )

        vms.addAll(createMenuItemVMs(items))
    }

    /**
     * Together with addStandardItems, this splits products on isStaffPick. For example, 2 staff
     * picks and 5 other products give: header, 2 items, header, 5 items.
     */
    private fun addStaffPickItems(state: DispensaryMenuState, vms: MutableList<MappingModel<*>>) {
        val staffPicks = state.products.filter { it.isStaffPick }

        if (staffPicks.isEmpty()) return

        vms.add(
            HeaderVM(
                resourceProvider.getString(R.string.dispensary_menu_label_staff_pick_items)
            )
        )

        vms.addAll(createMenuItemVMs(staffPicks))
    }

    /**
     * A missing strain becomes Strain.NONE. Each item gets a "menu_item" analytics payload built
     * from a mutable copy of its analytics data.
     */
    private fun createMenuItemVMs(menuItems: List<MenuItem>): List<MappingModel<*>> =
        menuItems.map { menuItem ->
            MenuItemViewHolderModel(
                menuItemCardViewModel = MenuItemCardViewModel(
                    menuItemViewModelFactory.newInstance(menuItem)
                ),
                strainDisplayModel = StrainDisplayModel(menuItem.strain ?: Strain.NONE),
                cartViewModel = cartViewModel,
                analyticsPayload = AnalyticsPayloadV2("menu_item", menuItem.toAnalyticsData().toMutableMap())
            )
        }

    /**
     * INFO-tier dispensaries load nearby shoppable dispensaries instead of a menu. All other tiers
     * start the menu load, the sponsored items load and deal banner tracking.
     */
    private fun handleInitialLoad(): Disposable {
        if (menuStore.state.loadState.isCompleted) {
            return Disposables.empty()
        }

        val compositeDisposable = CompositeDisposable()

        if (dispensaryStore.state.dispensary.featureTier == Tier.INFO) {
            compositeDisposable += handleLoadShoppableDispensariesNearby()
        } else {
            compositeDisposable += commandFactory.loadCommand().run { menuStore.run(this) }

            compositeDisposable +=
                commandFactory.loadSponsoredMenuItems().run { menuStore.run(this) }

            compositeDisposable += handleLoadMenuDealBanner()
        }

        return compositeDisposable
    }

    /**
     * Loads the deal banner once for the menu type current at subscription, and again on each
     * later distinct menu type. Each resulting action is dispatched to menuStore.
     */
    private fun handleLoadMenuDealBanner(): Disposable {
        return menuStore
            .observeState()
            .distinctUntilChanged { it.menuType }
            .flatMap { commandFactory.loadDealBanner(it.menuType).actions() }
            .subscribe { menuStore.dispatch(it) }
    }

    /**
     * Loads nothing when the tier is not INFO or there is no primary location, in which case the
     * nearby list keeps its current contents.
     */
    private fun handleLoadShoppableDispensariesNearby(): Disposable {
        if (dispensary.featureTier != Tier.INFO) {
            return Disposables.empty()
        }

        val primaryLocation = dispensary.primaryLocation ?: return Disposables.empty()

        return commandFactory.loadNearbyDispensaries(primaryLocation).run { menuStore.run(this) }
    }

}
