/*
 * Turns FinderStore state into the Rx streams the finder screen renders, and turns screen events
 * into store actions and analytics calls. init seeds the tabs and any argument-driven initialize
 * action. It then starts handleLoad, which reloads results and banner ads as the relevant parts of
 * state change. It also starts handleLocation, which writes geocoded or device locations into the
 * store as the search center. Most observe methods watch one state field with
 * distinctUntilChanged, so a subscriber hears only changes to what it renders. Reads such as
 * selectedRetailType and selectFinderAd use the store's current state synchronously.
 */
package melvetix.android.finder

import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Locale
import java.util.concurrent.TimeUnit
import melvetix.android.ads.core.ui.AdUnit
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.LocationGeocoder
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.location.v2.hasLocation
import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.android.core.model.finder.FinderDisplayMode
import melvetix.android.core.model.location.Location
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.finder.log.FinderAnalyticsContext
import melvetix.android.finder.map.DispensaryMarker
import melvetix.android.finder.map.FinderStoreContextDispensaryMarker
import melvetix.android.finder.store.FinderCommandFactory
import melvetix.android.finder.store.FinderState
import melvetix.android.finder.store.FinderStateActions
import melvetix.android.finder.store.FinderStore
import melvetix.android.finder.store.UpdateBoundingBoxAction
import melvetix.android.finder.store.UpdateShowSearchThisAreaAction
import melvetix.android.finder.store.resetPagination
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.writeTo
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.networking.models.dispensary.FinderSearchStrategy
import melvetix.mobile.ui.finder.BoundingBoxGeoSearchStrategy
import melvetix.mobile.ui.finder.CoordinateGeoSearchStrategy
import melvetix.mobile.ui.finder.FinderGeoSearchStrategy
import melvetix.mobile.ui.finder.toSearchStrategy
import melvetix.mobile.ui.state.composeActions

/**
 * Zoom used for the first camera move when the store has no bounding box yet.
 */
private const val DEFAULT_MAP_ZOOM_LEVEL = 12f

class FinderViewModel(
    private val store: FinderStore,
    private val commandFactory: FinderCommandFactory,
    private val locationService: LocationService,
    private val localeProvider: LocaleProvider,
    private val resProvider: ResourceProvider,
    private val analyticsContext: FinderAnalyticsContext,
    private val navigator: Navigator,
    private val permissionManager: PermissionManager,
    private val geocoder: LocationGeocoder,
    private val complianceService: ComplianceService
) {
    /**
     * hasState means a load has completed before; deepLink means arguments were given and differ
     * from the store's state. Without earlier state, or with such arguments, the tabs are reset
     * and the arguments' initialize action is dispatched. Example: when the user returns with no
     * arguments after a completed load, only the handlers start, and handleLoad skips its initial
     * emission.
     */
    fun init(args: FinderArguments? = null): Disposable {
        val hasState = store.state.loadState.isCompleted
        val deepLink = args?.matches(store.state) == false
        val disposable = CompositeDisposable()

        if (!hasState || deepLink) {
            val tabs = createTabs()
            // Tabs are written first because observeSelectedTab looks up the store's mode among
            // them.
            store.dispatchImmediately(FinderStateActions.setTabs(tabs))
            args?.let {
                store.dispatch(
                    commandFactory.initializeAction(
                        mode = it.retailType,
                        displayMode = it.displayMode,
                        filters = it.filters.toList(),
                        sort = it.sort,
                        organizationId = it.organizationId
                    )
                )
            }

            if (!locationService.hasLocation) {
                // The callback is empty; a denial reaches the screen through
                // observeShowLocationPermissionDeniedMessage.
                permissionManager.requestLocationPermission {}
            }
        }

        // With restored state and no new arguments, handleLoad skips its first emission so the
        // existing results are not fetched again.
        disposable += handleLoad(hasState && !deepLink)
        disposable += handleLocation(args)

        return disposable
    }

    /**
     * If a bounding box already exists, this emits its center with the saved zoom right away.
     * Otherwise it waits for the first state that has a geo search strategy and uses that
     * strategy's search center at the default zoom.
     */
    fun observeInitialCameraPosition(): Observable<Pair<Coordinate, Float>> {
        val state = store.state
        val boundingBox = state.boundingBox
        return if (boundingBox != null) {
            Observable.just(boundingBox.center to state.mapZoom)
        } else {
            store.observeState()
                .filter { it.geoSearchStrategy != null }
                .map { it.geoSearchStrategy!!.searchCenter }
                // Complete instead of waiting for more values
                .take(1)
                // Zoom into the initial location at the default zoom
                .map { it to DEFAULT_MAP_ZOOM_LEVEL }
        }
    }

    /**
     * Emits each new non-null initial bounding box; the fragment fits the camera to it.
     */
    fun observeInitialBoundingBox(): Observable<BoundingBox> {
        return store.observeState()
            .filter { it.initialBoundingBox != null }
            .map { it.initialBoundingBox!! }
            .distinctUntilChanged()
    }

    /**
     * distinctUntilChanged runs before the success filter, so a list is compared with the previous
     * list from any load state. Only a changed list seen in Success becomes markers.
     */
    fun observeMapMarkers(): Observable<List<DispensaryMarker>> {
        return store.observeState()
            .distinctUntilChanged { it.dispensaries }
            .filter { it.loadState == LoadState.Success }
            .map(::createMarkers)
    }

    /**
     * The user's location goes into the card model together with the selected store context.
     */
    fun observeSelectedDispensary(): Observable<DispensaryCardViewModel> {
        return store.observeState()
            .distinctUntilChanged { it.selectedDispensary }
            .filter { it.selectedDispensary != null }
            .map { state ->
                val finderStoreContext = state.selectedDispensary!!
                val userLocation = state.userLocation
                createDispensaryCardViewModel(finderStoreContext, userLocation?.latLng)
            }
    }

    /**
     * The card is hidden whenever a load starts; otherwise it is shown or hidden as the selection
     * changes.
     */
    fun observeShowSelectedDispensary(): Observable<Boolean> {
        return Observable.merge(
            store.observeState()
                .distinctUntilChanged { it.loadState }
                .filter { it.loadState == LoadState.InProgress }
                .map { false },
            store.observeState()
                .distinctUntilChanged { it.selectedDispensary }
                .map { it.selectedDispensary != null }
        )
    }

    fun observeTabs(): Observable<List<FinderTab>> =
        store.observeState()
            .map { it.tabs }
            .distinctUntilChanged()

    /**
     * Ignores the current mode and any type without a tab. Pagination is reset before the mode
     * changes, and the mode change is one of handleLoad's reload triggers.
     */
    fun selectRetailType(retailType: RetailType) {
        if (retailType == store.state.mode)
            return

        val tab = store.state.tabs.firstOrNull { it.retailType == retailType } ?: return
        analyticsContext.logTabImpression(tab.retailType)
        store.dispatch(
            FinderStateActions.resetPagination(),
            FinderStateActions.setMode(retailType)
        )
    }

    /**
     * True only while a load is in progress; repeated states with the same load state emit
     * nothing.
     */
    fun observeLoading(): Observable<Boolean> = store.observeState()
        .distinctUntilChanged { it.loadState }
        .map { state ->
            val loadState = state.loadState
            loadState == LoadState.InProgress
        }

    /**
     * The bottom bar is enabled only in Success, so it is off while loading and after errors.
     */
    fun observeEnableBottomBar(): Observable<Boolean> = store.observeState()
        .distinctUntilChanged { it.loadState }
        .map { state ->
            val loadState = state.loadState
            loadState == LoadState.Success
        }

    fun observeShowSearchThisAreaButton(): Observable<Boolean> {
        return store.observeState().map { state ->
            state.showSearchThisArea
        }.distinctUntilChanged()
    }

    /**
     * When a banner ad load fails, this emits the ad unit for the current mode; for example,
     * CBDSTORE maps to CBD_STORE_MOBILE_BANNER.
     */
    fun observeAdUnit(): Observable<AdUnit> {
        return store.observeState()
            .distinctUntilChanged { it.adState }
            .filter { it.adState.loadState.isError }
            .map { it.mode.toAdUnit() }
    }

    /**
     * Emits the banner ad every time it changes, whether or not it has an image.
     */
    fun observeFinderAd(): Observable<FinderBannerAd> {
        return store.observeState()
            .distinctUntilChanged { it.adState.bannerAd }
            .map { it.adState.bannerAd }
    }

    /**
     * Fires on a denied permission only when the location service has no location to fall back on.
     */
    fun observeShowLocationPermissionDeniedMessage(): Observable<Unit> {
        return permissionManager.observeLocationPermission()
            .filter { !it && !locationService.hasLocation }
            .map { }
    }

    /**
     * Recomputes only when the applied-filter count changes; three filters give the count string
     * with 3, and zero gives the plain filter label.
     */
    fun observeFilterButtonText(): Observable<String> {
        return store.observeState()
            .distinctUntilChanged { it.appliedFilters.size }
            .map { it.appliedFilters.size }
            .map(::getFilterButtonText)
    }

    fun observeShowList(): Observable<Boolean> {
        return store.observeState()
            .distinctUntilChanged { it.displayMode }
            .map { it.displayMode == FinderDisplayMode.LIST }
    }

    fun getAvailableFilters(): List<FilterGroup> = store.state.filters

    fun getAppliedFilters(): Set<FilterOption> = store.state.appliedFilters.toSet()

    /**
     * Zero selects the plain label; any other count fills the count format.
     */
    private fun getFilterButtonText(appliedFiltersCount: Int): String {
        return if (appliedFiltersCount != 0) {
            resProvider.getString(R.string.finder_filter_count_button, appliedFiltersCount)
        } else {
            resProvider.getString(R.string.finder_filter_button)
        }
    }

    /**
     * A user-initiated, non-null box also updates the search-this-area state in the same composite
     * action. Programmatic updates only store the box and the zoom.
     */
    fun updateBoundingBox(boundingBox: BoundingBox?, zoom: Float, userInitiated: Boolean) {
        val action = if (userInitiated && boundingBox != null) {
            CompositeAction(
                UpdateShowSearchThisAreaAction(boundingBox),
                UpdateBoundingBoxAction(boundingBox, zoom)
            )
        } else {
            UpdateBoundingBoxAction(boundingBox, zoom)
        }
        store.dispatch(action)
    }

    /**
     * A null dispensary clears the selection. Otherwise the selection becomes the store's context
     * whose store slug matches, or null when no loaded context matches.
     */
    fun selectDispensaryMarker(dispensary: Dispensary?) {
        if (dispensary == null) {
            store.dispatch(FinderStateActions.setSelectedDispensary(null))
        } else {
            analyticsContext.logMapMarkerTap(dispensary)
            store.dispatch { state ->
                state.copy(
                    selectedDispensary = state.dispensaries
                        .firstOrNull { it.store.slug == dispensary.slug }
                )
            }
        }
    }

    fun selectDispensaryCard(dispensary: Dispensary) {
        analyticsContext.logMapDispensaryCardTap(dispensary)
    }

    fun logOpen() {
        analyticsContext.logOpen()
    }

    /**
     * Navigates and logs only when the banner ad names a dispensary slug; otherwise a tap does
     * nothing.
     */
    fun selectFinderAd() {
        if (store.state.adState.bannerAd.dispensary.slug.isNotBlank()) {
            navigator.navigateTo(
                NavigationRequest.Dispensary(
                    slug = store.state.adState.bannerAd.dispensary.slug
                )
            )
            analyticsContext.logBannerAdTap(store.state.adState.bannerAd)
        }
    }

    /**
     * Switching to a bounding-box strategy changes geoSearchStrategy, which triggers a reload in
     * handleLoad; pagination is reset first.
     */
    fun selectSearchThisArea(boundingBox: BoundingBox) {
        store.dispatch(
            FinderStateActions.resetPagination(),
            FinderStateActions.setGeoSearchStrategy(
                BoundingBoxGeoSearchStrategy(boundingBox)
            )
        )
    }

    val selectedRetailType: RetailType
        get() = store.state.mode

    fun logBannerAdImpression() {
        analyticsContext.logBannerAdImpression(store.state.adState.bannerAd)
    }

    fun logMapDispensaryCardImpression() {
        store.state.selectedDispensary
            ?.let {
                analyticsContext.logMapDispensaryCardImpression(it.store)
            }
    }

    /**
     * Stores the toggled mode and returns it so the caller can log it.
     */
    fun toggleList(): FinderDisplayMode {
        val displayMode = store.state.displayMode.toggle()
        store.dispatch(FinderStateActions.setDisplayMode(displayMode))
        return displayMode
    }

    /**
     * Resets pagination and stores the filters as a list; handleLoad reloads once a successful
     * load has been seen.
     */
    fun applyFilters(filters: Collection<FilterOption>) {
        store.dispatch(
            FinderStateActions.resetPagination(),
            FinderStateActions.setAppliedFilters(filters.toList())
        )
    }

    private fun handleLocation(args: FinderArguments?): Disposable {
        // Builds one composed action that sets both the coordinate search strategy and the user
        // location from the receiver location.
        val onSetUserLocation: Location.() -> (FinderState) -> FinderState = {
            composeActions(
                FinderStateActions.setGeoSearchStrategy(CoordinateGeoSearchStrategy(latLng)),
                FinderStateActions.setUserLocation(this)
            )
        }

        val disposable = CompositeDisposable()
        val initialLocation = args?.initialLocation
        // A null or blank initialLocation counts as no location, and device locations are used
        // from the first one.
        val hasLocation = !initialLocation.isNullOrBlank()
        if (hasLocation) {
            // The first geocoded location, or the first device location if geocoding fails, is
            // dispatched as the user location.
            disposable += geocoder.geocode(initialLocation!!)
                // On geocoding errors fall back to the first location from the location service.
                .toObservable()
                .onErrorResumeNext { _: Throwable ->
                    locationService.observeLocation().take(1)
                }
                .subscribe { location ->
                    store.dispatch(onSetUserLocation(location))
                }
        }

        // With an initial location from the arguments, the first location update is skipped.
        disposable += locationService.observeLocation()
            .skip(if (hasLocation) 1L else 0L)
            .writeTo(store) { location ->
                location.onSetUserLocation()
            }

        return disposable
    }

    private fun handleLoad(skipInitialEmission: Boolean = false): Disposable {
        // Any change in location, search strategy, mode, page or organization id, or in filters or
        // sort once a load has succeeded, is merged and debounced for 300 ms so a burst of state
        // changes starts one load, from the store's state once the burst has settled (each stream
        // takes its first state on its own io thread, so an older state can reach the merge after a
        // newer one). `startWith(store.state)` plus `buffer(2, 1)` turns the stream
        // into overlapping (previous, current) pairs: with states A, B, C the pairs are (A, B)
        // then (B, C). A new initial bounding box is requested when the user location changed or
        // an organization id is set or changed.
        val mergedObservables = Observable.merge(
            listOf(
                store.observeState()
                    .distinctUntilChanged { state -> state.userLocation },
                store.observeState()
                    .distinctUntilChanged { it.geoSearchStrategy }
                    .filter { it.geoSearchStrategy != null },
                store.observeState()
                    .distinctUntilChanged { it.appliedFilters }
                    .filter { it.loadState == LoadState.Success },
                store.observeState()
                    .distinctUntilChanged { it.appliedSort }
                    .filter { it.loadState == LoadState.Success },
                store.observeState()
                    .distinctUntilChanged { it.mode },
                store.observeState()
                    .distinctUntilChanged { it.paginationContext.page },
                store.observeState()
                    .distinctUntilChanged { it.organizationId }
                    .filter { it.organizationId != null }
            )
        )
            .debounce(DEBOUNCE, TimeUnit.MILLISECONDS)
            .map { store.state }
            .filter { it.geoSearchStrategy != null }
            .startWith(store.state)
            .buffer(LOAD_DATA_BUFFER_COUNT, LOAD_DATA_BUFFER_OVERLAP_SKIP)
            .skip(if (skipInitialEmission) 1L else 0L)
            .flatMap { (prevState, state) ->
                loadCmd(state, shouldCreateInitialBoundingBox = (prevState.userLocation != state.userLocation ||
                        // A set or changed organization id also creates a new bounding box
                        state.organizationId != null ||
                        prevState.organizationId != state.organizationId)
                )
            }

        // Banner ads reload on changes to mode, search strategy or initial bounding box. These
        // changes are not debounced, so each one loads an ad from its own state.
        val adLoadStream = Observable.merge(
            listOf(
                store.observeState()
                    .distinctUntilChanged { it.mode },
                store.observeState()
                    .distinctUntilChanged { it.geoSearchStrategy }
                    .filter { it.geoSearchStrategy != null },
                store.observeState()
                    .distinctUntilChanged { it.initialBoundingBox }
                    .filter { it.initialBoundingBox != null }
            )
        )
            .skip(if (skipInitialEmission) 1L else 0L)
            .flatMap {
                loadAdCmd(it)
            }

        // Both streams' actions are dispatched to the store; disposing the returned disposable
        // stops both.
        return CompositeDisposable(
            mergedObservables.subscribe { store.dispatch(it) },
            adLoadStream.subscribe { store.dispatch(it) }
        )
    }

    /**
     * An organization id search wins over the geo strategy, but a geo strategy must exist either
     * way; without one, no load runs.
     */
    private fun loadCmd(state: FinderState, shouldCreateInitialBoundingBox: Boolean): Observable<out (FinderState) -> FinderState> {
        val geoSearchStrategy: FinderGeoSearchStrategy = state.geoSearchStrategy
            ?: return Observable.empty()

        val strategy: FinderSearchStrategy = if (state.organizationId != null)
            FinderSearchStrategy.OrganizationIdFinderSearchStrategy(state.organizationId!!)
        else
            geoSearchStrategy.toSearchStrategy()

        return commandFactory.load(strategy, shouldCreateInitialBoundingBox)
            .actions()
    }

    private fun loadAdCmd(state: FinderState): Observable<out (FinderState) -> FinderState> {
        // The initial bounding box's center is preferred over the search strategy's center. With
        // neither, no ad is requested.
        val center = state.initialBoundingBox?.center ?: state.geoSearchStrategy?.searchCenter
        if (center == null)
            return Observable.empty()

        return commandFactory.loadBannerAd(
            mode = state.mode,
            location = center
        ).actions()
    }

    /**
     * Flattens each store context's map markers into one list. A store with two map markers yields
     * two markers that share the same context.
     */
    @VisibleForTesting
    fun createMarkers(state: FinderState): List<DispensaryMarker> {
        return state.dispensaries
            .flatMap { finderStoreContext ->
                finderStoreContext.mapMarkers.map { marker ->
                    FinderStoreContextDispensaryMarker(finderStoreContext, marker)
                }
            }
    }

    private fun RetailType.toAdUnit(): AdUnit {
        // Each retail type maps to exactly one ad unit.
        return when (this) {
            RetailType.DISPENSARY -> AdUnit.DISPENSARY_MOBILE_BANNER
            RetailType.CBDSTORE -> AdUnit.CBD_STORE_MOBILE_BANNER
            RetailType.DOCTOR -> AdUnit.DOCTOR_MOBILE_BANNER
        }
    }

    fun observeSelectedTab(): Observable<FinderTab> {
        return store.observeState()
            .distinctUntilChanged { it.mode }
            .map { state -> state.tabs.first { it.retailType == state.mode } }
    }

    /**
     * The dispensaries tab always comes first. The CBD and doctor tabs follow only when the locale
     * provider reports them.
     */
    private fun createTabs(): List<FinderTab> {
        val tabs = mutableListOf<FinderTab>()
        val name = localeProvider.formatResourceForLocale(R.string.finder_label_dispensaries_tab)
        // Only the first character is uppercased, with Locale.ROOT; for example, "dispensaries"
        // becomes "Dispensaries".
        tabs.add(FinderTab(name.replaceFirstChar { it.uppercase(Locale.ROOT) }, RetailType.DISPENSARY))

        if (localeProvider.hasCBDStores()) {
            tabs.add(
                FinderTab(
                    resProvider.getString(R.string.finder_label_cbd_stores_tab),
                    RetailType.CBDSTORE
                )
            )
        }

        if (localeProvider.hasDoctors()) {
            tabs.add(
                FinderTab(
                    resProvider.getString(R.string.finder_label_doctors_tab),
                    RetailType.DOCTOR
                )
            )
        }

        return tabs
    }

    private fun createDispensaryCardViewModel(
        finderStoreContext: FinderStoreContext,
        userLocation: Coordinate?,
    ): DispensaryCardViewModel {
        return DispensaryCardViewModel(
            finderStoreContext,
            userLocation,
            complianceService = complianceService,
            resourceProvider = resProvider,
            localeProvider = localeProvider,
        )
    }

    companion object {
        /**
         * Debounce window for handleLoad's merged triggers, in milliseconds.
         */
        private const val DEBOUNCE: Long = 300
        /**
         * A buffer of 2 with a skip of 1 gives overlapping (previous, current) state pairs.
         */
        private const val LOAD_DATA_BUFFER_COUNT = 2
        private const val LOAD_DATA_BUFFER_OVERLAP_SKIP = 1
    }
}

/**
 * The arguments match only when all five fields equal the state's. Filters are compared as sets,
 * so order and duplicates do not matter.
 */
private fun FinderArguments.matches(state: FinderState) =
  retailType == state.mode
    && displayMode == state.displayMode
    && organizationId == state.organizationId
    && filters == state.appliedFilters.toSet()
    && sort == state.appliedSort
