/*
 * Turns the dispensary store's state stream into screen-ready observables and turns user taps into
 * store actions, analytics calls and navigation events for the dispensary details screen. init
 * must run first: it records the slug, seeds the selected tab, write-review and push-arrival flags
 * in one dispatch, starts loading unless the load already completed, runs the initialize command,
 * and logs the open once the first successful load arrives. Most outputs are derived from
 * store.observeState(), while the plain getters read the store.state snapshot at call time. Share,
 * call and directions events leave through PublishSubjects the screen subscribes to, and follow
 * toggling passes through the auth transformer before changing UserViewModel.
 */
package melvetix.android.dispensary

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.appendUtmParameters
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.dispensary.formattedAddress
import melvetix.android.core.model.dispensary.webPath
import melvetix.android.core.model.menu.MenuArguments
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.common.ViewError
import melvetix.android.core.ui.common.toViewError
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.displaymodels.LoadStateDisplayModel
import melvetix.android.dispensary.core.DispensaryState
import melvetix.android.dispensary.core.DispensaryStateActions
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.dispensary.core.DispensaryTab
import melvetix.android.dispensary.core.onDispensaryLoaded
import melvetix.android.dispensary.store.DispensaryCommandFactory
import melvetix.android.dispensary.uicomponents.DispensaryEgressViewModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.run
import melvetix.android.state.toError
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage
import melvetix.android.user.UserViewModel
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryFlag
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.models.dispensary.Schedule
import melvetix.mobile.models.dispensary.Tier
import melvetix.mobile.models.dispensary.isDeliveryOnly
import melvetix.mobile.models.dispensary.isMelvetixListWinner
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.ui.state.composeActions

class DispensaryDetailsViewModel(
    private val store: DispensaryStore,
    private val commandFactory: DispensaryCommandFactory,
    private val locationService: LocationService,
    private val localeProvider: LocaleProvider,
    private val authHelper: AuthHelper,
    private val userViewModel: UserViewModel,
    private val analyticsContext: DispensaryAnalyticsContext,
    private val resProvider: ResourceProvider,
    private val navigator: Navigator
) {
    /**
     * Set only by init and read by reload, so calling reload before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dispensarySlug: String

    /**
     * PublishSubjects do not replay, so an event emitted before the screen subscribes is dropped.
     */
    private val navigationRequestSubject = PublishSubject.create<NavigationRequest>()
    private val directionsSubject = PublishSubject.create<String>()
    private val showScheduleSubject = PublishSubject.create<Schedule>()
    private val showOrderingInfoSubject = PublishSubject.create<Unit>()

    /**
     * A third-party ordering ban forces false whatever the flags say; otherwise delivery or
     * reservations must be on and the retailer must not be a DOCTOR. Example: delivery on,
     * reservations off, DISPENSARY, no ban gives true; the same data with retail type DOCTOR gives
     * false.
     */
    internal fun evaluateShowFulfillmentToggle(state: DispensaryState): Boolean {
        if (state.complianceRules.thirdPartyOrderingProhibited) {
            return false
        }
        val dispensary = state.dispensary
        return (dispensary.hasDeliveryEnabled || dispensary.hasReservationsEnabled) &&
                dispensary.retailType != RetailType.DOCTOR
    }

    /**
     * distinctUntilChanged makes the toggle emit only when the computed boolean flips, not on
     * every store update.
     */
    val enableFulfillmentToggle = store.observeState()
        .map(::evaluateShowFulfillmentToggle)
        .distinctUntilChanged()
        .observeOnMainThread()

    val showClaimBusinessLink = store.observeState()
        .map { it.dispensary.featureTier == Tier.INFO }
        .distinctUntilChanged()
        .observeOnMainThread()

    /**
     * A blank or whitespace-only store URL hides the Uber egress.
     */
    val showUberEgress = store.observeState()
        .map { it.dispensary.uberEatsStoreUrl.isNotBlank() }
        .distinctUntilChanged()
        .observeOnMainThread()

    /**
     * Shown only when the third-party ordering ban is on, the retailer is a DISPENSARY and the
     * tier is not INFO, so it can appear exactly where the ban has hidden the fulfillment toggle.
     */
    val showRetailerEgress = store.observeState()
        .map { state ->
            state.complianceRules.thirdPartyOrderingProhibited &&
                    state.dispensary.retailType == RetailType.DISPENSARY &&
                    state.dispensary.featureTier != Tier.INFO
        }
        .distinctUntilChanged()
        .observeOnMainThread()

    /**
     * Compares the dispensary by equality, so a new egress view model is built only when the
     * dispensary changes, not on tab or load-state updates.
     */
    val dispensaryEgressViewModel: Observable<DispensaryEgressViewModel> = store.observeState()
        .distinctUntilChanged { it.dispensary }
        .map { DispensaryEgressViewModel(it.dispensary, navigator) }
        .observeOnMainThread()

    val claimBusinessLinkText = store.observeState()
        .distinctUntilChanged { it.dispensary }
        .map {
            // Either info-listing flag selects the unclaimed wording; without both flags the text
            // is empty.
            if (it.dispensary.flags.contains(DispensaryFlag.VERIFIED_INFO_LISTING) ||
                it.dispensary.flags.contains(DispensaryFlag.UNVERIFIED_INFO_LISTING)
            ) {
                // DOCTOR listings get the clinic string and every other retail type gets the
                // retailer string.
                if (it.dispensary.retailType == RetailType.DOCTOR) {
                    resProvider.getString(R.string.unclaimed_clinic)
                } else {
                    resProvider.getString(R.string.unclaimed_retailer)
                }
            } else {
                ""
            }
        }
        .observeOnMainThread()

    /**
     * Has no distinctUntilChanged, so it re-emits the same value on every state change.
     */
    val showMelvetixListWinnerBadge = store.observeState()
        .map { it.dispensary.isMelvetixListWinner }
        .observeOnMainThread()

    /**
     * The positional UTM arguments follow the same order as the named ones in selectUberEgress:
     * source, medium, campaign, platform.
     */
    fun getMelvetixListWinnerInfoLearnMoreLink(): String? {
        return Uri.parse(localeProvider.urlForPath("/news/melvetix-list"))
            ?.buildUpon()
            ?.appendUtmParameters("melvetix", "referral", "melvetix-list-winner", "android")
            ?.build()
            ?.toString()
    }

    /**
     * Reads the current snapshot once per access; it does not track later store changes.
     */
    val isDeliveryEnabled
        get() = store.state.dispensary.hasDeliveryEnabled

    val isReservationEnabled
        get() = store.state.dispensary.hasReservationsEnabled

    /**
     * Always the opposite of getShowDirectionsButton, so exactly one of the two buttons is shown.
     */
    fun getShowAboutButton(): Boolean {
        return store.state.dispensary.isDeliveryOnly
    }

    fun getShowDirectionsButton(): Boolean {
        return !store.state.dispensary.isDeliveryOnly
    }

    val dispensary
        get() = store.state.dispensary

    val selectedTab
        get() = store.state.selectedTab

    fun selectUberEgress() {
        // The tap is logged before the URL is built, so it is recorded even when parsing or
        // navigation fails.
        analyticsContext.logUberEgressTap()
        try {
            navigator.navigateTo(
                NavigationRequest.Webpage(
                    Uri.parse(dispensary.uberEatsStoreUrl)
                        .buildUpon()
                        .appendUtmParameters(
                            source = "melvetix",
                            medium = "referral",
                            campaign = "uber-outbound",
                            sourcePlatform = "android"
                        )
                        .build()
                        .toString(),
                    useCustomTab = false
                )
            )
        } catch (e: Exception) {
            // Failures are only logged and not rethrown, so a bad URL leaves the user on the
            // current screen.
            Logger.error(TAG, "Failed to parse Uber Eats store URL=${dispensary.uberEatsStoreUrl}", e)
        }
    }

    /**
     * Device location is read each time a model is built, so the value reflects the moment of that
     * state emission.
     */
    val observeDispensaryDisplayModel = store.observeState().onDispensaryLoaded()
        .map { createDispensaryDisplayModel(it) }
        .observeOnMainThread()

    val observeFollowed = store.observeState().onDispensaryLoaded().flatMap {
        userViewModel.observeFollowingDispensary(it.dispensary.id)
    }.observeOnMainThread()

    /**
     * switchMap drops the previous dispensary's follow stream on each new state. The first follow
     * value is taken as the baseline that the server count already includes, and the count moves
     * by one only while the local state differs from it. Example: count 10, initially not
     * following: follow gives 11, unfollow again gives 10; initially following, unfollow gives 9.
     */
    val observeFollowerCount = store.observeState().onDispensaryLoaded().switchMap { state ->
        val followingDispensary = userViewModel.observeFollowingDispensary(state.dispensary.id)
        // The follow stream is subscribed twice here, once for the baseline and once for the
        // updates; firstOrError errors if it completes without emitting.
        followingDispensary.firstOrError()
            .flatMapObservable { initialFollowState ->
                followingDispensary.map { isFollowing ->
                    when {
                        isFollowing == initialFollowState -> state.dispensary.followerCount
                        isFollowing -> state.dispensary.followerCount + 1
                        else -> state.dispensary.followerCount - 1
                    }
                }
            }
    }.observeOnMainThread()

    /**
     * This and the other function streams below have no observeOnMainThread, so they emit on
     * whatever thread the store emits on.
     */
    fun observeTitle() = store.observeState().map { it.dispensary.name }.distinctUntilChanged()

    /**
     * Tabs are rebuilt only when the load state changes and has succeeded.
     */
    fun observeTabs() = store.observeState()
        .distinctUntilChanged { it.loadState }
        .filter { it.loadState.isSuccess }
        .map { createTabs(it) }

    /**
     * Filtering before distinctUntilChanged holds back tab changes until loading succeeds, then
     * emits the latest tab.
     */
    fun observeSelectedTab() = store.observeState()
        .filter { it.loadState.isSuccess }
        .distinctUntilChanged { it.selectedTab }
        .map { it.selectedTab }

    fun reload(): Disposable = store.run(commandFactory.load(dispensarySlug))

    fun observeLoadState() = store.observeState()
        .distinctUntilChanged { it.loadState }
        .map { createLoadStateDisplayModel(it) }

    fun observeShowSchedule(): Observable<Schedule> = showScheduleSubject

    fun observeNavigationDestination(): Observable<NavigationRequest> = navigationRequestSubject

    fun observeNavigateToDirections(): Observable<String> = directionsSubject

    fun observeShowOrderingInfo(): Observable<Unit> = showOrderingInfoSubject

    /**
     * Unlike evaluateShowFulfillmentToggle, this ignores the compliance ban and the retail type.
     */
    fun observeIsDispensaryOrderEnabled(): Observable<Boolean> {
        return store.observeState().onDispensaryLoaded()
            .map { it.dispensary.hasReservationsEnabled || it.dispensary.hasDeliveryEnabled }
    }

    fun observeDispensary(): Observable<Dispensary> {
        return store.observeState().onDispensaryLoaded().map { it.dispensary }
    }

    fun toggleFollow(): Disposable {
        analyticsContext.logFavoriteTap()
        // Chooses by UserViewModel's current follow state; the returned disposable belongs to the
        // auth-gated chain.
        return if (userViewModel.followsDispensary(store.state.dispensary.id)) {
            selectUnfollow()
        } else {
            selectFollow()
        }
    }

    fun selectShare() {
        val dispensary = store.state.dispensary
        // trim removes the leading space when the name is empty.
        val message = (dispensary.name + " " + localeProvider.urlForPath(dispensary.webPath)).trim()
        analyticsContext.logShareTap()
        navigationRequestSubject.onNext(NavigationRequest.Share(message))
    }

    fun selectCall() {
        analyticsContext.logCallTap()
        // A missing phone number opens the dialer with an empty string.
        navigationRequestSubject.onNext(NavigationRequest.Dialer(store.state.dispensary.phone.orEmpty()))
    }

    fun selectDirections() {
        analyticsContext.logDirectionsTap()
        val dispensary = store.state.dispensary
        // Name plus formatted address forms the directions query, which is published as text
        // rather than sent to the navigator.
        val location = dispensary.name + " " + dispensary.formattedAddress
        directionsSubject.onNext(location)
    }

    fun selectTab(tab: DispensaryTab) = store.dispatch(DispensaryState.SetSelectedTabAction(tab))

    fun logUberEatsEgressImpression() = analyticsContext.logUberEgressImpression()

    /**
     * Logs the tab's analytics target together with its position in the tab list.
     */
    fun logTabImpression(position: Int, tab: DispensaryTab) =
        analyticsContext.logSubpage(tab.analyticsTarget, position)

    /**
     * Initialize the store. Call this before any other methods.
     */
    fun init(
        slug: String,
        initialTab: DispensaryTab? = null,
        initialMenuArguments: MenuArguments?,
        isDealMedicalOnly: Boolean,
        referrer: String,
        openWriteReview: Boolean
    ): Disposable {
        dispensarySlug = slug
        // Seeding happens before the load starts, so the selected tab and flags are already in
        // state when load results arrive.
        seedState(initialTab, referrer, openWriteReview)
        // Medical-only deal entry opens the MEDICAL menu; every other entry opens RECREATIONAL.
        val menuType = if (isDealMedicalOnly) {
            MenuType.MEDICAL
        } else {
            MenuType.RECREATIONAL
        }
        val disposable = CompositeDisposable()
        // A completed load already held by the store is reused instead of being fetched again.
        if (!store.state.loadState.isCompleted) {
            disposable += store.run(commandFactory.load(slug))
        }
        disposable += store.run(commandFactory.initialize(initialMenuArguments, menuType))
        // take(1) logs the open only for the first successful load and then ends this
        // subscription.
        disposable += store.observeState()
            .distinctUntilChanged { it.loadState }
            .filter { it.loadState.isSuccess }
            .take(1)
            .subscribe {
                analyticsContext.logOpen()
            }
        // The caller owns this disposable; disposing it cancels the load, the initialize command
        // and the pending open log together.
        return disposable
    }

    private fun seedState(initialTab: DispensaryTab?, referrer: String, openWriteReview: Boolean) {
        // The actions are composed into one dispatch, so observers see one state update instead of
        // each intermediate step.
        store.dispatch(composeActions(mutableListOf<(DispensaryState) -> DispensaryState>().apply {
            initialTab?.let {
                add(DispensaryStateActions.setSelectedTab(it))
            }
            if (openWriteReview) {
                add(DispensaryStateActions.setOpenWriteReview(true))
            }
            // Always sets the push flag, true only for an exact referrer match and false
            // otherwise, replacing any earlier value.
            add { state ->
                state.copy(arrivedFromDispensaryUpdatePush = referrer == "dispensary_update_push_notification")
            }
        }))
    }

    private fun selectFollow(): Disposable {
        // follow runs only if the item passes through authHelper.authTransformer().
        return Observable.just(Unit)
            .compose(authHelper.authTransformer())
            .doOnNext { follow() }
            .subscribe()
    }

    private fun selectUnfollow(): Disposable {
        return Observable.just(Unit)
            .compose(authHelper.authTransformer())
            .doOnNext { unfollow() }
            .subscribe()
    }

    private fun follow() {
        userViewModel.followDispensary(store.state.dispensary.id)
        // The confirmation alert is sent right after the follow request.
        BottomAlert.send(BottomAlertMessage(
            iconResId = R.drawable.ic_follow,
            message = resProvider.getString(R.string.dispensary_followed)
        ))
    }

    private fun unfollow() {
        userViewModel.unFollowDispensary(store.state.dispensary.id)
        BottomAlert.send(BottomAlertMessage(
            iconResId = R.drawable.ic_check_circle_outline_2,
            message = resProvider.getString(R.string.dispensary_unfollowed)
        ))
    }

    private fun createDispensaryDisplayModel(state: DispensaryState): DispensaryDisplayModel {
        return DispensaryDisplayModel(
            dispensary = state.dispensary,
            deviceLocation = locationService.getDeviceLocation().latLng,
            resourceProvider = resProvider,
            localeProvider = localeProvider
        )
    }

    /**
     * An error state gives (false, true, false, message); any other state passes the in-progress
     * flag with no error and an empty message.
     */
    private fun createLoadStateDisplayModel(state: DispensaryState): LoadStateDisplayModel {
        val loadState = state.loadState
        return when {
            loadState.isError -> {
                val error = createErrorMessage(loadState.toError().exception)
                LoadStateDisplayModel(false, true, false, error)
            }
            else -> LoadStateDisplayModel(loadState.inProgress, false, false, "")
        }
    }

    private fun createErrorMessage(error: Throwable): String {
        // Used as an expression, so the compiler requires every ViewError case to be covered.
        return when (error.toViewError()) {
            is ViewError.Network -> resProvider.getString(R.string.error_network)
            is ViewError.Http -> resProvider.getString(R.string.dispensary_error_http)
            is ViewError.LocationUnavailable -> resProvider.getString(R.string.error_description_location_unavailable)
            is ViewError.Unknown -> resProvider.getString(R.string.error_unknown)
        }
    }

    /**
     * Example: a DOCTOR always gets About, Appointment and Reviews; a DISPENSARY whose menu is
     * banned gets About and Reviews; a non-INFO retailer in a locale with deals gets Menu, Deals,
     * About and Reviews.
     */
    private fun createTabs(state: DispensaryState): List<DispensaryTab> {
        if (state.dispensary.retailType == RetailType.DOCTOR) {
            return listOf(
                DispensaryTab.About,
                DispensaryTab.Appointment,
                DispensaryTab.Reviews
            )
        }

        if (state.complianceRules.menuProhibited && state.dispensary.retailType == RetailType.DISPENSARY) {
            return listOf(DispensaryTab.About, DispensaryTab.Reviews)
        }
        return mutableListOf<DispensaryTab>().apply {
            add(DispensaryTab.Menu)
            // The tier comes from the dispensary getter, which reads the current store snapshot
            // rather than the state passed in.
            if (localeProvider.hasDeals() && dispensary.featureTier != Tier.INFO) {
                add(DispensaryTab.Deals)
            }
            add(DispensaryTab.About)
            add(DispensaryTab.Reviews)
        }
    }

    companion object {
        /**
         * Log tag used when the Uber Eats URL cannot be built.
         */
        private const val TAG = "DispensaryDetailsViewModel"
    }
}
