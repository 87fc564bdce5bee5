/*
 * Drives the home screen by turning HomeStore state into distinct flows of card view models and
 * sections for the UI, and by turning user taps into Navigator requests. Simple flows are read
 * straight from the store state, while the section flows are rebuilt by observeVMs when a load
 * ends or the device location changes. Nothing loads until init is called. It wires app location,
 * device location, delivery address, location errors and sign-ins into store dispatches and
 * GetHomeFeed loads, and disposing the Disposable it returns stops all of them.
 */
package melvetix.android.home

import android.net.Uri
import androidx.core.net.toUri

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.rx2.asFlow

import melvetix.android.core.Optional
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.error.UnknownErrorHandler
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.articles.Article
import melvetix.android.core.model.finder.FinderDisplayMode
import melvetix.android.core.model.home.HomeSection
import melvetix.android.core.model.home.SectionType
import melvetix.android.core.model.home.isDeliveryNearby
import melvetix.android.core.model.location.Location
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.setLocation
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.home.state.HomeState
import melvetix.android.home.state.HomeStateActions
import melvetix.android.home.state.HomeStore
import melvetix.android.home.state.fetch.GetHomeFeed
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.run
import melvetix.android.ui.deals.card.DealViewModelFactory
import melvetix.android.ui.deals.compose.DealCardViewModel
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.marqueeAd.MarqueeAdCarouselViewModel
import melvetix.android.ui.marqueeAd.MarqueeAdViewModel
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.Video
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.finder.FinderFilters
import melvetix.mobile.models.strain.Strain

/**
 * The coroutineScope parameter is not stored; it is only used while the flow properties below are
 * built.
 */
class HomeScreenViewModel(
    private val locationService: LocationService,
    private val homeStore: HomeStore,
    private val authService: MelvetixAuthService,
    private val localeProvider: LocaleProvider,
    private val resProvider: ResourceProvider,
    private val dealViewModelFactory: DealViewModelFactory,
    private val deliveryAddressDataSource: UserDeliveryAddressDataSource,
    private val loggingFramework: LoggingFramework,
    private val datasource: HomeScreenDataSource,
    private val composeStrainCardViewModelFactory: ComposeStrainCardViewModel.Factory,
    private val navigator: Navigator,
    private val complianceService: ComplianceService,
    coroutineScope: ViewModelCoroutineScope
) {

    /**
     * True before any load has started (isInit) as well as during one, so the spinner shows until
     * the first feed arrives.
     */
    val isLoading = homeStore.observeState().asFlow().selectDistinctIn(coroutineScope, homeStore.state) {
        it.loadState.inProgress || it.loadState.isInit
    }

    /**
     * Any state other than Error maps to Optional.none(), so a later load or success clears an
     * error that is showing.
     */
    val error = homeStore.observeState().asFlow().selectDistinctIn(coroutineScope, homeStore.state) {
        when (val loadState = it.loadState) {
            is LoadState.Error -> Optional(loadState.exception)
            else -> Optional.none()
        }
    }

    val marqueeAdCarouselViewModel = homeStore.observeState().asFlow().selectDistinctIn(coroutineScope, homeStore.state) {
        MarqueeAdCarouselViewModel(it.marqueeAds.map(::MarqueeAdViewModel), navigator = navigator)
    }

    /**
     * Distances here use locationService.getDeviceLocation() at build time, not the deviceLocation
     * held in the store.
     */
    val mobileFeaturedDispensaries = homeStore.observeState().asFlow().selectDistinctIn(coroutineScope, homeStore.state) {
        it.mobileFeatured.map {
            createDispensaryCardViewModel(it)
        }
    }


    val nearbyDispensaries = homeStore.observeState().asFlow().selectDistinctIn(coroutineScope, homeStore.state) {
        it.nearbyDispensaries.map(::createDispensaryCardViewModel)
    }

    val featuredDeals = homeStore.observeState().asFlow().selectDistinctIn(coroutineScope, homeStore.state) {
        it.featuredMenuDeals.map(dealViewModelFactory::newDealCardViewModel)
    }


    /**
     * Delivery and pickup sections are found by case-insensitive title text, so a section with any
     * other title yields null. The empty starting list also gives null until observeVMs emits.
     */
    val nearbyDeliverySection = observeVMs().asFlow().selectDistinctIn(coroutineScope, emptyList()) {
        // The cast is unchecked; it holds because createVMs rebuilds MOBILE_FEATURED and
        // DISPENSARY_FINDER sections with DispensaryCardViewModel items.
        it.firstOrNull { it.title.equals("delivery nearby", ignoreCase = true) } as HomeSection<DispensaryCardViewModel>?
    }
    val nearbyPickupSection = observeVMs().asFlow().selectDistinctIn(coroutineScope, emptyList()) {
        it.firstOrNull { it.title.equals("pickup nearby", ignoreCase = true) } as HomeSection<DispensaryCardViewModel>?
    }
    /**
     * These three are matched by blockType. TRENDING_NEWS and VIDEO_PLAYLIST sections pass through
     * createVMs unchanged, so they still hold raw Article and Video items.
     */
    val trendingNewsSection = observeVMs().asFlow().selectDistinctIn(coroutineScope, emptyList()) {
        it.firstOrNull { it.blockType == SectionType.TRENDING_NEWS } as HomeSection<Article>?
    }
    val trendingStrains = observeVMs().asFlow().selectDistinctIn(coroutineScope, emptyList()) {
        it.firstOrNull { it.blockType == SectionType.STRAIN_EXPLORER } as HomeSection<ComposeStrainCardViewModel>?
    }
    val featuredVideos = observeVMs().asFlow().selectDistinctIn(coroutineScope, emptyList()) {
        it.firstOrNull { it.blockType == SectionType.VIDEO_PLAYLIST } as HomeSection<Video>?
    }

    val location = homeStore.observeState().asFlow().selectDistinctIn(coroutineScope, homeStore.state) {
        it.appLocation
    }

    /**
     * Routing is checked in order. A delivery-nearby section opens the delivery list. A
     * DISPENSARY_FINDER section opens the finder. Any other section follows its moreTextLink.
     */
    fun selectMoreButton(section: HomeSection<*>) {
        if (section.isDeliveryNearby()) {
            navigator.navigateTo(NavigationRequest.DeliveryList())
        } else if (section.blockType == SectionType.DISPENSARY_FINDER) {
            val uri = section.moreTextLink.toUri()
            navigator.navigateTo(NavigationRequest.Finder(
                FinderArguments(
                    filters = if (uri.getQueryParameter("storetype") == "pickup") {
                        setOf(FinderFilters.pickupEnabled)
                    } else emptySet()
                )
            ))
        } else {
            val link = section.moreTextLink.toUri()
            // A link with a null path compares false here and is sent to InternalContentLink.
            if (link.path?.startsWith("/news") == true) {
                navigator.navigateTo(NavigationRequest.Webpage(link.toString(), useCustomTab = true))
            } else {
                navigator.navigateTo(NavigationRequest.InternalContentLink(link))
            }
        }
    }

    fun selectVideo(video: Video) {
        // An exception thrown while parsing the video link or navigating is logged here and does
        // not propagate.
        runCatching {
            navigator.navigateTo(NavigationRequest.InternalContentLink(Uri.parse(video.link)))
        }.onFailure {
            Logger.withContext("HomeScreenViewModel").error("Failed to navigate to ${video.link}", it)
        }
    }

    fun selectViewAllDeals() {
        navigator.navigateTo(NavigationRequest.InternalContentLink("melvetix://deals".toUri()))
    }

    fun selectViewAllSavedDeals() {
        navigator.navigateTo(NavigationRequest.InternalContentLink("melvetix://my-deals".toUri()))
    }


    /**
     * When a previous load has already completed, skipInitial drops the first location and address
     * pair, so coming back to the screen with the same inputs does not fetch the feed again.
     */
    fun init(): Disposable = CompositeDisposable().apply {
        this += handleLoadOnLocationChange(skipInitial = homeStore.state.loadState.isCompleted)
        this += handleLocationError()
        this += observeAuthStateChanges()
        // Each device location update is sent to analytics before it is stored.
        this += locationService.observeDeviceLocation().subscribe {
            logDeviceLocation(it)
            homeStore.dispatch(HomeStateActions.setDeviceLocation(it))
        }
        this += locationService.observeLocation().subscribe {
            homeStore.dispatch(HomeStateActions.setAppLocation(it))
        }
        this += deliveryAddressDataSource.observeLatestDeliveryAddress().subscribe {
            homeStore.dispatch(HomeStateActions.setDeliveryAddress(it))
        }
    }

    /**
     * skip(1) discards the first emission, and the filter keeps only true. Only a later sign-in
     * refreshes the feed; sign-outs do nothing. refreshCommand reads the store state at the moment
     * of that sign-in.
     */
    private fun observeAuthStateChanges() = authService.observeLoggedIn()
        .skip(1)
        .filter { it }
        .flatMap { refreshCommand().actions() }
        .subscribe { homeStore.dispatch(it) }

    /**
     * Both streams come from the same store. combineLatest emits only after there is a valid app
     * location and a delivery address. Invalid locations are dropped, and repeats are removed on
     * each side. switchMap drops the actions of a load still in flight when either input changes.
     * Errors go to UnknownErrorHandler.throwUnknown.
     */
    private fun handleLoadOnLocationChange(skipInitial: Boolean) = Observables.combineLatest(
        homeStore
            .observeState()
            .map { it.appLocation }
            .filter { it.isValid }
            .distinctUntilChanged(),
        homeStore
            .observeState()
            .map { it.deliveryAddress }
            .distinctUntilChanged()
    )
        .skip(if (skipInitial) 1 else 0)
        .switchMap {
            // No device location is passed here, so it defaults to Location.NONE. refreshCommand,
            // by contrast, uses the store's device location.
            loadHomeFeedCmd(it.first, deliveryAddress = it.second).actions()
        }
        .subscribe(homeStore::dispatch, UnknownErrorHandler::throwUnknown)

    /**
     * A location failure is stored as LoadState.Error, which the error flow then exposes and which
     * ends isLoading.
     */
    private fun handleLocationError() = locationService.observeLocationError().subscribeBy(
        onNext = {
            homeStore.dispatch(HomeStateActions.setLoadState(LoadState.Error(it)))
        }
    )

    private fun logDeviceLocation(it: Location) {
        // An invalid location clears the analytics location by passing null rather than reporting
        // stale coordinates.
        if (it.isValid) loggingFramework.setLocation(it) else loggingFramework.setLocation(null)
    }

    /**
     * Two streams are merged. The first emits each distinct state whose load succeeded or failed.
     * The second emits whenever deviceLocation changes, whatever the load state, so its first
     * emission can build sections from a feed that is not yet loaded. One state change can pass
     * both streams, which runs createVMs twice.
     */
    private fun observeVMs(): Observable<List<HomeSection<*>>> = Observable
        .merge(
            homeStore.observeState()
                .distinctUntilChanged()
                .filter { it.loadState.isSuccess || it.loadState.isError },
            // update to this whenever device location updates
            homeStore.observeState()
                .distinctUntilChanged { it.deviceLocation }
        )
        .map(::createVMs)

    /**
     * Only five block types are kept; mapNotNull drops sections of every other type.
     */
    private fun createVMs(state: HomeState): List<HomeSection<*>> = state.home.sections.mapNotNull {
        when (it.blockType) {
            // MOBILE_FEATURED and DISPENSARY_FINDER sections are both rebuilt as dispensary card
            // sections.
            SectionType.MOBILE_FEATURED,
            SectionType.DISPENSARY_FINDER -> createDispensarySection(it as HomeSection<Dispensary>)
            SectionType.TRENDING_NEWS,
            SectionType.VIDEO_PLAYLIST -> it
            SectionType.STRAIN_EXPLORER -> createStrainExplorerSection(it as HomeSection<Strain>)
            else -> null
        }
    }


    private fun createDispensarySection(section: HomeSection<Dispensary>): HomeSection<DispensaryCardViewModel> {
        return with(section) {
            HomeSection<DispensaryCardViewModel>(
                title,
                moreText,
                moreTextLink,
                analyticsKey,
                blockType,
                section.items.map {
                    // Delivery-nearby sections show delivery information and hide distance, and
                    // all other sections do the reverse. Distance is measured from the store's
                    // deviceLocation.
                    DispensaryCardViewModel(
                        DispensaryDisplayModel(
                            dispensary = it,
                            deviceLocation = homeStore.state.deviceLocation.latLng,
                            resourceProvider = resProvider,
                            localeProvider = localeProvider
                        ),
                        includeDeliveryInformation = section.isDeliveryNearby(),
                        includeDistanceAway = !section.isDeliveryNearby(),
                        complianceService = complianceService,
                        resourceProvider = resProvider
                    )
                },
                ctaText,
                ctaLink,
                ctaAnalyticsTarget
            )
        }
    }

    fun selectStrain(strain: Strain) {
        navigator.navigateTo(NavigationRequest.Strain(strain.slug))
    }
    fun selectDispensary(dispensary: Dispensary) {
        navigator.navigateTo(NavigationRequest.Dispensary(dispensary.slug))
    }
    fun selectDeal(viewModel: DealCardViewModel<*>) {
        // Deals without a navigationRequest ignore the tap.
        viewModel.navigationRequest?.let {
            navigator.navigateTo(it)
        }
    }

    fun selectArticle(article: Article) {
        navigator.navigateTo(NavigationRequest.Webpage(article.link, useCustomTab = true))
    }


    fun selectViewAllStrains() {
        navigator.navigateTo(NavigationRequest.StrainExplorer())
    }

    fun selectViewAllMobileFeatured() {
        navigator.navigateTo(NavigationRequest.Finder(
            FinderArguments(
                displayMode = FinderDisplayMode.LIST
            )
        ))
    }

    fun selectShowMap() {
        navigator.navigateTo(NavigationRequest.Finder())
    }

    /**
     * Runs GetHomeFeed with the current app location, device location and delivery address taken
     * from the store.
     */
    fun refresh() = homeStore.run(refreshCommand())

    private fun refreshCommand(): SapphireCommand<HomeState> = GetHomeFeed(
        homeStore.state.appLocation,
        homeStore.state.deviceLocation,
        homeStore.state.deliveryAddress,
        datasource
    )

    private fun createStrainExplorerSection(section: HomeSection<Strain>): HomeSection<ComposeStrainCardViewModel> {
        return with(section) {
            HomeSection<ComposeStrainCardViewModel>(
                title,
                moreText,
                moreTextLink,
                analyticsKey,
                blockType,
                section.items.map(composeStrainCardViewModelFactory::newInstance),
                ctaText,
                ctaLink,
                ctaAnalyticsTarget
            )
        }
    }

    /**
     * Each argument defaults to its NONE value. handleLoadOnLocationChange relies on this for
     * deviceLocation.
     */
    private fun loadHomeFeedCmd(
        location: Location = Location.NONE,
        deviceLocation: Location = Location.NONE,
        deliveryAddress: UserDeliveryAddress = UserDeliveryAddress.NONE
    ): GetHomeFeed = GetHomeFeed(
        location,
        deviceLocation,
        deliveryAddress,
        datasource
    )

    fun launchLocationPicker() {
        navigator.navigateTo(NavigationRequest.LocationSearch)
    }

    /**
     * No delivery or distance flags are passed, so the defaults of DispensaryCardViewModel apply
     * to the flat lists that use this builder.
     */
    private fun createDispensaryCardViewModel(dispensary: Dispensary): DispensaryCardViewModel = DispensaryCardViewModel(
        DispensaryDisplayModel(
            dispensary,
            locationService.getDeviceLocation().latLng,
            resProvider,
            localeProvider
        ),
        complianceService = complianceService,
        resourceProvider = resProvider
    )
}
