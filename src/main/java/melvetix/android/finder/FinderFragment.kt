/*
 * Runs the finder map screen: a Google map with dispensary markers, retail-type tabs, a dispensary
 * card, banner ads, and list, filter and search-this-area buttons. The map arrives asynchronously,
 * and onMapInitialized then does four things in order: it stores the map, builds the marker
 * renderer, wires the view listeners and subscribes to the view model's streams on the main
 * thread, and finally passes any navigation arguments not yet used to viewModel.init. The view
 * model's streams drive what is rendered. User input (camera idle, marker and map taps, tab
 * selection, button clicks) flows back into the view model. The fragment's own scope binds its
 * view model, store, data source and analytics contexts. A flag saved with the instance state
 * stops the arguments from being applied twice when the fragment is recreated.
 */
package melvetix.android.finder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.await
import javax.inject.Inject
import melvetix.android.ads.core.ui.AdUnit
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.newModule
import melvetix.android.core.ext.toFormattedString
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.android.core.navigation.getCurrentNavigationArgs
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.SimpleAlertDialogFragment
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.TranslationYTransition
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.ext.applyMelvetixMapStyle
import melvetix.android.core.ui.ext.dp
import melvetix.android.core.ui.image.ImageCdnClient
import melvetix.android.core.ui.image.load
import melvetix.android.core.ui.permission.LocationPermissionDeniedDialog
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.filter.FilterScreenAnalyticsContext
import melvetix.android.filter.FilterScreenAnalyticsContextProvider
import melvetix.android.filter.FilterScreenFragment
import melvetix.android.finder.databinding.FinderFragmentBinding
import melvetix.android.finder.list.FinderListFragment
import melvetix.android.finder.log.FinderAnalyticsContext
import melvetix.android.finder.map.DispensaryMarker
import melvetix.android.finder.map.MapMarkerRenderer
import melvetix.android.finder.map.toAndroidLatLng
import melvetix.android.finder.map.toBoundingBox
import melvetix.android.finder.store.FinderDataSourceProvider
import melvetix.android.finder.store.FinderStore
import melvetix.android.nav.BottomNavigationRoot
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.arguments.FinderArguments
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.common.compose.AppBarLocationComponent
import melvetix.android.ui.common.compose.AppBarLocationViewModel
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.data.finder.FinderDataSource
import melvetix.mobile.models.BoundingBox
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams
import toothpick.Lazy
import toothpick.Scope
import toothpick.ktp.binding.bind

/**
 * Name under which onInstallModules binds tabObservable in this screen's scope; the binding there
 * uses the same string literally.
 */
const val FINDER_TAB_OBS = "FINDER_TAB_OBS"

/**
 * Same string as the Bundle key that onCreate reads and onSaveInstanceState writes for
 * consumedArgs.
 */
private const val KEY_CONSUMED_ARGS = "consumed_arguments"

/**
 * Fragment body of the Map (aka the Finder) screen.
 */
class FinderFragment : TheseusBaseFragment(), BottomNavigationRoot {
    @Inject lateinit var viewModel: FinderViewModel
    @Inject lateinit var analyticsContext: FinderAnalyticsContext
    @Inject lateinit var appBarLocationViewModel: AppBarLocationViewModel
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var localeProvider: LocaleProvider
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var permissionManager: PermissionManager
    /**
     * Picasso and the image CDN client are taken from their Lazy wrappers only in
     * onMapInitialized, when the marker renderer is built.
     */
    @Inject lateinit var picasso: Lazy<Picasso>
    @Inject lateinit var imageCdnClient: Lazy<ImageCdnClient>

    /**
     * Looked up from the child fragment manager in onViewCreated; its getMapAsync callback is the
     * start of every map-dependent setup.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Created once the map is ready; renderMarkers clears it and refills it with each new marker
     * list.
     */
    private var mapMarkerRenderer: MapMarkerRenderer? = null
    /**
     * Null until getMapAsync delivers the map, so each method that uses it null-checks it first
     * and does nothing before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set in onViewCreated and nulled in onDestroyView, so Rx callbacks that arrive after the view
     * is gone fall through their null checks.
     */
    private var viewBinding: FinderFragmentBinding? = null
    /**
     * Exposed to the scope as an Observable<Any> named FINDER_TAB_OBS; as a BehaviorSubject it
     * replays its latest value to each new subscriber.
     */
    private val tabObservable = BehaviorSubject.create<Any>()
    /**
     * Becomes true the first time getFinderArgs runs and survives recreation through the saved
     * Bundle, so navigation arguments are applied at most once.
     */
    private var consumedArgs: Boolean = false

    /**
     * showDispensaryCard plays these transitions together with one interpolator, animating the
     * card's bounds, vertical offset and fade in a single transition.
     */
    private val dispensaryCardTransitions = TransitionSet()
        .addTransition(ChangeBounds())
        .addTransition(TranslationYTransition())
        .addTransition(Fade())
        .setInterpolator(AccelerateDecelerateInterpolator())

    /**
     * GoogleMap holds a single camera-idle listener, so observeView installs one that calls each
     * entry of this list in insertion order.
     */
    private val cameraIdleListeners =
        mutableListOf<GoogleMap.OnCameraIdleListener>()

    /**
     * Reports the visible region and zoom as a user-initiated change each time the camera stops.
     * It joins cameraIdleListeners just before the first programmatic camera move, so the idle
     * that follows that move is reported as well.
     */
    private val updateBoundingBoxCameraIdleListener: GoogleMap.OnCameraIdleListener =
        GoogleMap.OnCameraIdleListener {
            googleMap?.let { googleMap ->
                viewModel.updateBoundingBox(
                    getVisibleBoundingBox(googleMap),
                    googleMap.cameraPosition.zoom,
                    userInitiated = true
                )
            }
        }

    /**
     * Only selection matters here; reselecting or leaving a tab is ignored.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // setTabs stores each tab's RetailType as its tag; a tab without one is ignored.
            val type = tab.tag as? RetailType ?: return
            // selectTab selects tabs programmatically from observeSelectedTab, and that selection
            // comes back through this listener. This check stops that echo from clearing the map
            // or dispatching again.
            if (type == viewModel.selectedRetailType) return
            // Clears the previous type's markers from the map before the view model switches mode.
            googleMap?.clear()
            viewModel.selectRetailType(type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state this is a fresh fragment, so the arguments have not been used yet.
        consumedArgs = savedInstanceState?.getBoolean("consumed_arguments") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.finder_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FinderFragmentBinding.bind(view)

        // The layout must hold a SupportMapFragment in map_view_container; the cast throws for
        // anything else, including null.
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view_container) as SupportMapFragment
        setupToolbar()

        // The map is styled before onMapInitialized runs, so markers and camera moves apply to the
        // styled map.
        mapFragment?.getMapAsync { map ->
            map.applyMelvetixMapStyle(requireContext())
            onMapInitialized(map)
        }

        // Logged once per view creation, before the map is ready.
        viewModel.logOpen()
    }

    private fun setupToolbar() {
        // Hosts the Compose location component in the toolbar; tapping it asks the navigator for
        // the location search screen.
        val appBarLocationContainer = ComposeView(requireContext()).also {
            it.setBotanicContent {
                AppBarLocationComponent(
                    viewModel = appBarLocationViewModel,
                    onClick = {
                        navigator.navigateTo(NavigationRequest.LocationSearch)
                    })
            }
        }
        viewBinding?.toolbar?.addCenteredView(appBarLocationContainer)
    }

    /**
     * Installs two modules into this fragment's scope. The first exposes the tab observable and
     * this fragment's analytics context. The second makes the view model and store singletons
     * within the scope, so everything injected here shares one of each.
     */
    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(
            newModule {
                bind<Observable<Any>>()
                    .withName("FINDER_TAB_OBS")
                    .toInstance(tabObservable)
                // A provider is used so the injected analyticsContext field is read only when
                // AnalyticsContext is resolved.
                bind<AnalyticsContext>()
                    .toProviderInstance { analyticsContext }
            }
        )

        scope.installModules(
            newModule {
                bind<FinderViewModel>().singletonInScope()
                bind<FinderStore>().singletonInScope()
                // The feature flag picks the data source (store locator or finder service) on each
                // search, through FinderDataSourceProvider.
                bind<FinderDataSource>()
                    .toInstance(object : FinderDataSource {
                        // Each search resolves FinderDataSourceProvider from the scope again,
                        // awaits the Rx source it returns, and delegates the call to the resulting
                        // data source.
                        override suspend fun getDispensaries(params: GetFinderStoresParams) =
                            scope.getInstance(FinderDataSourceProvider::class.java).get().await()
                                .getDispensaries(params)
                    })
                // The filter screen's analytics context is built once per scope, with "finder" as
                // its first argument.
                bind<FilterScreenAnalyticsContext>()
                    .toProviderInstance(FilterScreenAnalyticsContextProvider("finder", scope))
                    .providesSingletonInScope()
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists whether the arguments were already used, so onCreate can restore the flag after
        // recreation.
        outState.putBoolean("consumed_arguments", consumedArgs)
    }

    override fun reset() {
    }

    override fun onDestroyView() {
        // Tab listeners are removed while the binding still exists. The binding is then nulled so
        // later callbacks skip their view work.
        viewBinding?.tabLayout?.clearOnTabSelectedListeners()
        super.onDestroyView()
        viewBinding = null
    }

    private fun onMapInitialized(map: GoogleMap) {
        googleMap = map
        // The my-location layer is turned on only when location permission is already granted when
        // the map arrives.
        if (permissionManager.hasLocationPermission) {
            googleMap?.isMyLocationEnabled = true
        }
        mapMarkerRenderer =
            MapMarkerRenderer(requireContext(), map, picasso.get(), imageCdnClient.get())

        // Listeners and subscriptions are attached before init runs; init's returned disposable
        // joins the same disposables.
        observeView()
        observeViewModel()

        // Init with any finder args that have not been consumed yet
        disposables += viewModel.init(getFinderArgs())
    }

    /**
     * Hands out the navigation arguments on the first call only; later calls, including after
     * recreation, return null. The nav controller's current arguments take precedence over this
     * fragment's own bundle. The flag is set even when neither bundle exists.
     */
    private fun getFinderArgs(): FinderArguments? {
        if (consumedArgs) return null
        consumedArgs = true

        val bundle = findNavController().getCurrentNavigationArgs() ?: arguments
        return bundle?.let { FinderArguments.create(bundle) }
    }

    private fun observeView() {
        // Marker taps go through handleMarkerTap, whose return value decides whether the map's
        // default marker behaviour runs.
        googleMap?.setOnMarkerClickListener(this::handleMarkerTap)

        // Calls each listener in cameraIdleListeners on every camera idle; while the list is
        // empty, camera stops are not reported.
        googleMap?.setOnCameraIdleListener {
            cameraIdleListeners.forEach { listener -> listener.onCameraIdle() }
        }

        // Tapping empty map clears the selection, which hides the dispensary card through
        // observeShowSelectedDispensary.
        googleMap?.setOnMapClickListener {
            viewModel.selectDispensaryMarker(null)
        }

        viewBinding?.listButton?.setOnClickListener {
            // toggleList returns the new display mode, and the analytics event records that mode.
            val displayMode = viewModel.toggleList()
            analyticsContext.logDisplayModeTap(displayMode)
        }
        viewBinding?.filterButton?.setOnClickListener { showFilter() }

        viewBinding?.searchThisAreaButton?.setOnClickListener {
            // Searches the region currently visible on screen; nothing happens before the map
            // exists.
            googleMap?.run { getVisibleBoundingBox(this) }?.let { boundingBox ->
                viewModel.selectSearchThisArea(boundingBox)
            }
        }
        // The image banner and the fallback dispensary view both lead to the banner ad's
        // dispensary.
        viewBinding?.bannerAdView?.setOnClickListener {
            viewModel.selectFinderAd()
        }
        viewBinding?.fallbackAdView?.setOnClickListener {
            viewModel.selectFinderAd()
        }
    }

    /**
     * The contains check means repeated initial-position emissions add the listener only once.
     */
    private fun attachBoundingBoxUpdateListener() {
        with(cameraIdleListeners) {
            if (contains(updateBoundingBoxCameraIdleListener)) return

            add(updateBoundingBoxCameraIdleListener)
        }
    }

    /**
     * Each subscription is added to disposables and receives values on the main thread before it
     * touches views.
     */
    private fun observeViewModel() {
        disposables += viewModel.observeInitialCameraPosition()
            .observeOnMainThread()
            .subscribeBy(
                onNext = { (latLng, zoom) ->
                    attachBoundingBoxUpdateListener()
                    updateCameraPosition(latLng, zoom.toFloat())
                }
            )

        disposables += viewModel.observeInitialBoundingBox()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::updateMapBoundingBox
            )

        // When a successful load yields an empty marker list, the map is cleared and the
        // no-results dialog opens.
        disposables += viewModel.observeMapMarkers()
            .observeOnMainThread()
            .subscribeBy(
                onNext = { markers ->
                    renderMarkers(markers)
                    if (markers.isEmpty()) showNoResultsMessage()
                }
            )

        // Each new tab list rebuilds the tab layout through initializeTabs.
        disposables += viewModel.observeTabs()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::initializeTabs
            )

        disposables += viewModel.observeSelectedDispensary()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::renderDispensaryCard
            )

        disposables += viewModel.observeShowSelectedDispensary()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::showDispensaryCard
            )

        disposables += viewModel.observeLoading()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::showLoading
            )

        disposables += viewModel.observeShowSearchThisAreaButton()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::showSearchThisAreaButton
            )

        disposables += viewModel.observeEnableBottomBar()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::enableBottomBar
            )

        disposables += viewModel.observeFinderAd()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::renderBannerAdImage
            )

        disposables += viewModel.observeAdUnit()
            .observeOnMainThread()
            .subscribeBy(
                onNext = ::renderAdUnit
            )

        disposables += viewModel.observeShowLocationPermissionDeniedMessage()
            .observeOnMainThread()
            .subscribeBy(
                onNext = { showLocationPermissionDeniedMessage() }
            )

        disposables += viewModel.observeFilterButtonText()
            .observeOnMainThread()
            .subscribe {
                // Shows the plain filter label or the applied-filter count, as produced by the
                // view model.
                viewBinding?.filterButton?.text = it
            }

        // showListModal adds or pops the list fragment to match the display mode.
        disposables += viewModel.observeShowList()
            .observeOnMainThread()
            .subscribe { showListModal(it) }

        // Keeps the highlighted tab in line with the store's mode, including modes set from
        // navigation arguments.
        disposables += viewModel.observeSelectedTab()
            .observeOnMainThread()
            .subscribe { tab ->
                selectTab(tab)
            }
    }

    /**
     * Selects the first tab whose tag equals the tab's retail type. Selecting it triggers
     * tabSelectedListener, whose mode check then returns early. With no matching tab, the
     * selection is left unchanged.
     */
    internal fun selectTab(finderTab: FinderTab) {
        val binding = viewBinding ?: return
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            if (tab.tag == finderTab.retailType) {
                tab.select()
                return
            }
        }
    }

    /**
     * The dialog's title, message and button text come from this fragment's resources; it is shown
     * without a tag.
     */
    private fun showNoResultsMessage() {
        SimpleAlertDialogFragment().apply {
            title = this@FinderFragment.resources.getString(R.string.finder_empty_results_title)
            message = this@FinderFragment.resources.getString(R.string.finder_empty_results_message)
            positiveButton = this@FinderFragment.resources.getString(R.string.finder_empty_results_positive_button)
        }.show(childFragmentManager, null)
    }

    /**
     * The "list-modal" tag is looked up first. This way, repeated true values do not stack a
     * second list fragment, and repeated false values do not pop an entry that is not there.
     */
    private fun showListModal(show: Boolean) {
        val tag = "list-modal"
        val existingFragment = childFragmentManager.findFragmentByTag(tag)
        if (show) {
            if (existingFragment == null) {
                // The list fragment is added over map_container and pushed on the back stack under
                // its tag, so popping by that tag removes it.
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.map_container, FinderListFragment(), tag)
                    .addToBackStack(tag)
                    .commit()
            }
        } else {
            if (existingFragment != null) {
                // POP_BACK_STACK_INCLUSIVE also removes the entry named by the tag, not just the
                // ones above it.
                childFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        // The button label follows the requested state: "map" while the list is shown, "list"
        // otherwise.
        updateListToggleButton(show)
    }

    private fun updateListToggleButton(showingListModal: Boolean) {
        viewBinding?.listButton?.setText(if (showingListModal) R.string.finder_label_map else R.string.finder_label_list)
    }

    private fun showFilter() {
        // The filter screen opens with the store's available groups and the currently applied
        // options. Its result is passed to viewModel.applyFilters, which resets pagination.
        val filterScreenFragment = FilterScreenFragment.newInstance(
            initialGroups = viewModel.getAvailableFilters(),
            initialSelectedFilters = viewModel.getAppliedFilters(),
            applyFiltersCallback = { viewModel.applyFilters(it) }
        )

        filterScreenFragment.show(childFragmentManager, "filter")
    }

    internal fun showLoading(show: Boolean) {
        viewBinding?.loadingView?.isVisible = show
    }

    /**
     * Renders tabs for the given `tabs` and adds a listener for tab selection.
     */
    internal fun initializeTabs(tabs: List<FinderTab>) {
        setTabs(tabs)
        viewBinding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Renders tabs for the given `tabs`.
     */
    private fun setTabs(tabs: List<FinderTab>) {
        // Rebuilds every tab from scratch. Each tab keeps its RetailType as a tag, which
        // onTabSelected and selectTab match on.
        viewBinding?.let { binding ->
            binding.tabLayout.removeAllTabs()
            tabs.forEach { tab ->
                binding.tabLayout.newTab()
                    .setText(tab.title)
                    .setTag(tab.retailType)
                    .also { binding.tabLayout.addTab(it) }
            }
        }
    }

    /**
     * Enable/disable the list / filter buttons based on whether we have enough context to display
     * results.
     *
     * See [FinderViewModel.observeEnableBottomBar]
     */
    internal fun enableBottomBar(enable: Boolean) {
        // Both buttons follow the load state: they are enabled only after a successful load.
        viewBinding?.listButton?.isEnabled = enable
        viewBinding?.filterButton?.isEnabled = enable
    }

    /**
     * Hides the [FinderBannerAd] banner ad if it was previously loaded, then renders the [AdUnit] in the
     * fallback banner.
     */
    internal fun renderAdUnit(adUnit: AdUnit) {
        viewBinding?.run {
            bannerAdView.isGone = true
            fallbackAdView.isGone = true
            // Only the ad-unit banner stays visible, showing the unit the view model picked for
            // the current mode.
            fallbackBannerAdView.isVisible = true
            fallbackBannerAdView.loadAd(adUnit)
        }
    }

    /**
     * Loads and renders the remote image for the [FinderBannerAd], or renders the ad's dispensary in
     * the fallback ad view when there is no image.
     */
    internal fun renderBannerAdImage(finderAd: FinderBannerAd) {
        // A non-blank imageUrl shows the image banner, and the impression is logged only when the
        // image loads. Otherwise the ad's dispensary is drawn in the fallback view and the
        // impression is logged right away. In both cases the ad-unit banner is hidden.
        if (finderAd.imageUrl.isNotBlank()) {
            viewBinding?.run {
                bannerAdView.load(
                    finderAd.imageUrl,
                    successCallback = { viewModel.logBannerAdImpression() }
                )
                bannerAdView.isVisible = true
                fallbackAdView.isGone = true
                fallbackBannerAdView.isGone = true
            }
        } else {
            viewBinding?.run {
                fallbackAdView.render(
                    DispensaryDisplayModel(
                        finderAd.dispensary,
                        resourceProvider = resourceProvider,
                        localeProvider = localeProvider
                    )
                )
                bannerAdView.isGone = true
                fallbackAdView.isVisible = true
                fallbackBannerAdView.isGone = true
            }
            viewModel.logBannerAdImpression()
        }
    }

    internal fun showSearchThisAreaButton(show: Boolean) {
        viewBinding?.searchThisAreaButton?.isVisible = show
    }

    /**
     * Bind the view model to the rendered `dispensaryCard`.
     */
    internal fun renderDispensaryCard(dispensaryCardModel: DispensaryCardViewModel) {
        // The card container is made visible before its fields are filled; showDispensaryCard
        // decides whether it stays on screen.
        viewBinding?.dispensaryCardLayout?.isVisible = true
        viewBinding?.dispensaryCard?.run {
            adFlag.isVisible = dispensaryCardModel.showAdIndicator
            dispensaryCardName.text = dispensaryCardModel.dispensaryName
            // The open status comes first, with the distance joined by a bullet when showDistance
            // is set; for example, "Open" and "2 mi" become "Open • 2 mi".
            dispensaryCardHours.text = buildString {
                append(dispensaryCardModel.openStatusLabel)
                if (dispensaryCardModel.showDistance) {
                    append(" • ")
                    append(dispensaryCardModel.distance)
                }
            }
            dispensaryCardRatingText.text = dispensaryCardModel.ratingValue.toFormattedString(1)
            dispensaryCardRating.rating = dispensaryCardModel.ratingValue.toFloat()
            // The rating count is wrapped in parentheses, so 12 reviews show as "(12)".
            dispensaryCardRatingCount.text = "(${dispensaryCardModel.ratingCount})"
            // The badge is hidden when neither flag is set. When both are set, the pickup text
            // wins, and either text uses the pickup color.
            dispensaryCardBadge.isGone =
                !dispensaryCardModel.showPickupFlag && !dispensaryCardModel.showDeliveryFlag
            dispensaryCardBadge.text = when {
                dispensaryCardModel.showPickupFlag -> resourceProvider.getString(R.string.text_pickup_available)
                dispensaryCardModel.showDeliveryFlag -> resourceProvider.getString(R.string.text_delivery_only)
                else -> ""
            }
            dispensaryCardBadge.setTextColor(requireContext().getColor(R.color.melvetix_pickup))
        }
        // The listener is replaced on every render, so a tap always opens the dispensary rendered
        // last, after the tap is logged.
        viewBinding?.dispensaryCardLayout?.setOnClickListener {
            viewModel.selectDispensaryCard(dispensaryCardModel.dispensary)
            navigator.navigateTo(
                NavigationRequest.Dispensary(
                    dispensaryCardModel.dispensary.slug
                )
            )
        }
    }

    /**
     * Show or hide the rendered `dispensaryCard`.
     */
    internal fun showDispensaryCard(show: Boolean) {
        // Does nothing if the view is gone or either nullable view is missing from the binding.
        val binding = viewBinding ?: return
        val constraintLayout = binding.mapConstraintLayout ?: return
        val dispensaryCard = binding.dispensaryCardLayout ?: return
        // beginDelayedTransition captures the current layout, so the offset and visibility changes
        // below animate with dispensaryCardTransitions.
        TransitionManager.beginDelayedTransition(constraintLayout, dispensaryCardTransitions)
        // Hiding moves the card down by 1000 pixels as well as hiding it; showing resets the
        // offset to zero.
        dispensaryCard.translationY = if (show) 0f else 1000f
        dispensaryCard.isVisible = show
        // Called on both show and hide; the view model logs an impression only while a dispensary
        // is selected.
        viewModel.logMapDispensaryCardImpression()
    }

    private fun showLocationPermissionDeniedMessage() {
        LocationPermissionDeniedDialog().also {
            it.show(childFragmentManager, null)
        }
    }

    /**
     * The camera animates to every tapped marker. Only a marker tagged with a Dispensary selects
     * it and returns true, which suppresses the map's default marker handling. Untagged markers
     * return false and keep that default handling.
     */
    private fun handleMarkerTap(marker: Marker): Boolean {
        googleMap?.let { animateToLatLng(it, marker.position) }
        val dispensary = marker.tag as? Dispensary
        return if (dispensary != null) {
            viewModel.selectDispensaryMarker(dispensary)
            true
        } else {
            false
        }
    }

    /**
     * Both the renderer and the map are cleared first, so each emission replaces all markers
     * rather than adding to them.
     */
    private fun renderMarkers(markers: List<DispensaryMarker>) {
        googleMap?.let { googleMap ->
            mapMarkerRenderer?.clear()
            googleMap.clear()
            if (markers.isNotEmpty()) {
                mapMarkerRenderer?.addMarkers(markers)
            }
        }
    }

    private fun updateCameraPosition(
        latLng: Coordinate,
        zoom: Float
    ) {
        // Moves instantly, without animation, to the coordinate at the given zoom.
        val googleMap = googleMap ?: return
        val cameraUpdate = CameraUpdateFactory
            .newLatLngZoom(latLng.toAndroidLatLng(), zoom)
        googleMap.moveCamera(cameraUpdate)
    }

    private fun updateMapBoundingBox(boundingBox: BoundingBox) {
        // Fits the bounds on screen with 85 dp of padding on each side; without a map or an
        // attached context it does nothing.
        val googleMap = googleMap ?: return
        val context = context ?: return
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            LatLngBounds(
                boundingBox.southwest.toAndroidLatLng(),
                boundingBox.northeast.toAndroidLatLng()
            ),
            85.dp(context).toInt()
        )
        googleMap.moveCamera(cameraUpdate)
    }

    private fun animateToLatLng(googleMap: GoogleMap, latLng: LatLng) {
        // A 300 ms animation with no completion callback.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLng(latLng),
            300,
            null
        )
    }

    /**
     * Uses the bounds of the currently visible region, converted to the app's BoundingBox type.
     */
    private fun getVisibleBoundingBox(googleMap: GoogleMap): BoundingBox = googleMap
        .projection
        .visibleRegion
        .latLngBounds
        .toBoundingBox()

    companion object {
        /**
         * Returns a new instance of [FinderFragment].
         */
        fun newInstance(bundle: Bundle?) = FinderFragment().apply {
            // The bundle becomes the fragment's arguments; getFinderArgs reads it when the nav
            // controller has no current arguments.
            arguments = bundle
        }
    }
}
