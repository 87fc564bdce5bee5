/*
 * Hosts a retailer detail page with a collapsing app bar, a Compose header, a tab strip over a
 * ViewPager, and a loading and error layout. onCreateScope opens a Toothpick scope chain
 * (application, then a per-page id, then this activity), and the id is saved in the instance state
 * so the middle scope outlives configuration changes. onCreate wires the views, subscribes to the
 * view model, the fulfillment view model and the tab controller, and only then calls
 * viewModel.init with the arguments from the intent extras. Tab selection runs in a loop: page
 * changes go to viewModel.selectTab, and the view model's selected-tab stream drives the
 * TabLayout, with guards that stop the two from echoing. Every subscription is added to the
 * inherited disposables.
 */
package melvetix.android.dispensary

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.viewpager.pageSelections
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.UUID
import javax.inject.Inject
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.deeplink.DispensaryDeepLink
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedAs
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.common.orFalse
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.onesignal.sendRetailerSessionsOutcome
import melvetix.android.core.onesignal.sendSessionsWithOrderEnabledRetailerVisitOutcome
import melvetix.android.core.onesignal.sendSessionsWithRetailerVisitOutcome
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.displaymodels.LoadStateDisplayModel
import melvetix.android.core.ui.ext.bind
import melvetix.android.delivery.address.DeliveryAddressFormFragment
import melvetix.android.dispensary.annotations.DispensaryScopeId
import melvetix.android.dispensary.core.DispensaryScope
import melvetix.android.dispensary.core.DispensaryTab
import melvetix.android.dispensary.fufillment.FulfillmentToggleAnalyticsContext
import melvetix.android.dispensary.fufillment.FulfillmentToggleViewModel
import melvetix.android.dispensary.menu.MenuFilterLogger
import melvetix.android.dispensary.uicomponents.ClaimBusinessInfoDialog
import melvetix.android.dispensary.uicomponents.DispensaryDetailHeaderView
import melvetix.android.dispensary.uicomponents.MelvetixListWinnerInfoDialog
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.destinations.DispensaryDestinationArgument
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.dispensary.businesshours.BusinessHoursDialogFragment
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.android.ui.botanic.BottomAlertMessage
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.inappreview.InAppReviewManager
import melvetix.android.ui.inappreview.InAppReviewModule
import melvetix.android.ui.inappreview.InAppReviewScrollingBehavior
import melvetix.android.ui.inappreview.InAppReviewTracker
import melvetix.mobile.models.dispensary.Schedule
import toothpick.Scope
import toothpick.Toothpick

@DispensaryDeepLink(
    "/{slug}",
    "/{slug}/{tab}"
)
@WebDeepLink(
    "dispensary-info/{slug}",
    "dispensary-info/{slug}/{tab}"
)
class DispensaryActivity : TheseusBaseActivity() {

    private val loadingLayout: LoadingLayout by bind(R.id.loading_layout)
    private val appBarLayout: AppBarLayout by bind(R.id.appBarLayout)
    private val headerComposeView: ComposeView by bind(R.id.header_compose_view)
    private val toolbar: Toolbar by bind(R.id.toolbar)
    private val tabLayout: TabLayout by bind(R.id.dispensary_tablayout)
    private val viewPager: ViewPager by bind(R.id.dispensary_tab_container)
    private val errorView: ErrorView by bind(R.id.error_view)

    @Inject
    lateinit var viewModel: DispensaryDetailsViewModel

    @Inject
    lateinit var viewPagerAdapter: DispensaryViewPagerAdapter

    @Inject
    lateinit var tabController: DispensaryTabController

    @Inject
    lateinit var onesignal: MelvetixOneSignal

    @Inject
    lateinit var fulfillmentToggleAnalyticsContextFactory: FulfillmentToggleAnalyticsContext.Factory

    @Inject
    lateinit var fulfillmentToggleViewModel: FulfillmentToggleViewModel

    @Inject
    lateinit var analyticsContext: DispensaryAnalyticsContext

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var inAppReviewManager: InAppReviewManager

    @Inject
    lateinit var inAppReviewTracker: InAppReviewTracker

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private var toolbarTitleTextView: TextView? = null // title view of the toolbar, looked up on first offset change

    /**
     * Holds the current page-selection subscription so that renderTabs can drop it before
     * subscribing again. Without this, each tabs emission would add another subscriber, and one
     * swipe would be logged and sent to the view model several times.
     */
    private var pageSelectionsDisposable: Disposable? = null

    /**
     * Assigned only in onCreateScope. onInstallModules, onSaveInstanceState and onDestroy all read
     * it, so any use before onCreateScope runs throws UninitializedPropertyAccessException.
     */
    private lateinit var scopeId: String

    /**
     * Parsed on first access, which happens in setupView. requireNotNull throws
     * IllegalArgumentException if the activity was started without extras.
     */
    private val argument: DispensaryDestinationArgument by lazy {
        DispensaryDestinationArgument(requireNotNull(intent.extras))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be in place before setupView reads any of the bound views.
        setContentView(R.layout.activity_dispensary)

        // All observers are subscribed before viewModel.init below, so the streams already have
        // subscribers when init runs.
        setupView()
        observeView()
        observeViewModel()
        observeExternalTabChangeRequests()

        // This also subscribes to the order-enabled stream before init.
        sendOneSignalOutcomes()

        // Initialize viewModel data
        viewModel.init(
            slug = argument.slug,
            initialTab = DispensaryTab.parse(argument.initialTab),
            initialMenuArguments = argument.initialMenuArguments,
            isDealMedicalOnly = argument.initialMenuArguments?.isDealMedicalOnly.orFalse(),
            referrer = argument.referrer.orEmpty(),
            openWriteReview = argument.openWriteReview
        )

        registerForBottomAlerts()
    }

    override fun onCreateScope(savedInstanceState: Bundle?): Scope {
        // After recreation the saved id is reused, so the same scope is reopened with the
        // instances it already holds. Otherwise a fresh random id gives this page its own scope,
        // even when several dispensary pages are stacked.
        scopeId = savedInstanceState?.getString(DISPENSARY_SCOPE_ID_KEY)
            ?: UUID.randomUUID().toString()
        // Opens scopeId as a child of the application scope. Binding DispensaryScope makes classes
        // annotated with it single per scopeId.
        Toothpick.openScopes(application, scopeId)
            .bindScopeAnnotation(DispensaryScope::class.java)
        // The dispensary page's store and tab controller are now @FragmentSingleton.
        Toothpick.openScope(scopeId).bindScopeAnnotation(FragmentSingleton::class.java)
        // The activity scope is keyed by this instance, so it changes on each recreation while its
        // scopeId parent persists.
        return Toothpick.openScopes(application, scopeId, this)
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        scope.installModules(
            module {
                // The named binding lets injected classes read the id of the page's scope.
                bind(String::class.java).withName(DispensaryScopeId::class.java).toInstance(scopeId)
                // Interface-to-implementation bindings for the filter logger and the analytics
                // context in this scope.
                bind(BottomSheetFilterAnalyticsLogger::class.java).providedAs(MenuFilterLogger::class)
                bind(AnalyticsContext::class.java).providedAs(DispensaryAnalyticsContext::class)
            },
            InAppReviewModule(scope),
            AuthenticatedActivityModule()
        )
    }

    override fun onDestroy() {
        if (isFinishing) {
            Toothpick.closeScope(scopeId)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is read back in onCreateScope when the activity is recreated.
        outState.putString(DISPENSARY_SCOPE_ID_KEY, scopeId)
    }

    private fun setupView() {
        // The adapter is set before setupWithViewPager so the TabLayout builds its tabs from this
        // adapter.
        viewPager.adapter = viewPagerAdapter
        (viewPager.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.let { it.behavior = InAppReviewScrollingBehavior(inAppReviewTracker) }
        // The tracker owns when a review is requested; this lambda only tells it how to launch the
        // flow.
        inAppReviewTracker.launchInAppReviewHandler = { errorHandler -> inAppReviewManager.launchReviewFlow(errorHandler) }
        tabLayout.setupWithViewPager(viewPager)

        toolbar.setNavigationOnClickListener { finish() }

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (toolbarTitleTextView == null) {
                // Toolbar creates its title TextView only once a title is set, so the lookup
                // repeats on each offset change until a view is found, then stays cached.
                toolbarTitleTextView = toolbar.children.find { it is TextView } as? TextView
            }

            // verticalOffset is 0 when the bar is fully expanded and turns negative as it
            // collapses. For example, with a 400px header and an offset of -200, the title alpha
            // is 0.5.
            toolbarTitleTextView?.alpha = Math.abs(verticalOffset) / headerComposeView.height.toFloat()
        })

        headerComposeView.setBotanicContent {
            DispensaryDetailHeaderView(
                detailsViewModel = viewModel,
                fulfillmentViewModel = fulfillmentToggleViewModel,
                fulfillmentAnalyticsContext = fulfillmentToggleAnalyticsContextFactory.create("dispensary"),
                analyticsContext = analyticsContext,
                onScheduleClick = { BusinessHoursDialogFragment().show(supportFragmentManager, null) },
                onClaimBusinessClick = {
                    viewModel.dispensary.retailType?.run {
                        ClaimBusinessInfoDialog(
                            { navigator.navigateTo(NavigationRequest.Webpage(it, false)) },
                            this
                        ).show(supportFragmentManager, null)
                    }
                },
                onMelvetixListWinnerClick = {
                    val link = viewModel.getMelvetixListWinnerInfoLearnMoreLink() ?: ""
                    MelvetixListWinnerInfoDialog.newInstance().apply {
                        linkClickListener = { navigateToDestination(NavigationRequest.Webpage(link, false)) }
                    }.show(supportFragmentManager, null)
                })
        }

        appBarLayout.setExpanded(argument.isExpanded.not())
    }

    private fun observeView() {
        // Each retry adds the Disposable that reload returns to disposables.
        errorView.retryClickListener = { disposables += viewModel.reload() }
    }

    private fun observeViewModel() {
        disposables += viewModel.observeLoadState()
            .observeOnMainThread()
            .subscribe { renderLoadState(it) }

        disposables += viewModel
            .observeNavigateToDirections()
            .observeOnMainThread()
            .subscribe {
                // Each directions emission opens the map destination.
                navigator.navigateTo(NavigationRequest.Map(it))
            }

        disposables += viewModel.observeTabs()
            .observeOnMainThread()
            .subscribe { renderTabs(it) }

        disposables += viewModel.observeSelectedTab()
            .observeOnMainThread()
            // A tab that the store no longer holds (two selections in flight) is dropped, as on the
            // page's fragment: selecting it would send it back to the store and the two would echo.
            .filter { it == viewModel.selectedTab }
            .subscribe { selectTab(it) }

        disposables += viewModel.observeShowSchedule()
            .observeOnMainThread()
            .subscribe { schedule -> showScheduleBottomSheet(schedule) }

        disposables += viewModel.observeNavigationDestination()
            .observeOnMainThread()
            .subscribe { destination -> navigateToDestination(destination) }

        disposables += viewModel.observeShowOrderingInfo()
            .observeOnMainThread()
            .subscribe {
                OrderInfoBottomSheetDialog()
                    .show(supportFragmentManager, "ordering-info")
            }

        disposables += viewModel.observeTitle()
            .observeOnMainThread()
            .subscribe { title ->
                toolbar.title = title
            }

        // Every dispensary emission initializes the fulfillment view model again and adds one more
        // disposable.
        disposables += viewModel.observeDispensary()
            .observeOnMainThread()
            .subscribe { dispensary ->
                disposables += fulfillmentToggleViewModel.initialize(dispensary)
            }

        disposables += fulfillmentToggleViewModel.observeShowAddressForm()
            .observeOnMainThread()
            .subscribe {
                showDeliveryAddressForm()
            }

        // Alerts are anchored to the view pager, so they show over the tab content.
        disposables += BottomAlert.observeMessage()
            .observeOnMainThread()
            .subscribe { message: BottomAlertMessage ->
                BottomAlert.make(viewPager, message).show()
            }
    }

    private fun showDeliveryAddressForm() {
        // Uses the dispensary the view model holds at the moment the form opens.
        val fragment = DeliveryAddressFormFragment.newInstance(viewModel.dispensary)
        // The cast is unchecked: the callback throws ClassCastException if serviceArea is null or
        // of another type.
        fragment.resultCallback = { validationState, serviceArea ->
            fulfillmentToggleViewModel.setValidationResults(validationState, serviceArea as DeliveryServiceArea)
        }
        fragment.show(supportFragmentManager, null)
    }

    /**
     * Unlike the view-model streams, this one has no main-thread hop, so the handler runs on
     * whatever thread the controller emits on.
     */
    private fun observeExternalTabChangeRequests() {
        // Tab change requests coming from outside this activity
        disposables += tabController
            .observeTabChangeRequest()
            .subscribe { tabChangeRequest ->
                when (tabChangeRequest) {
                    is DispensaryTabController.TabChangeRequest.Menu -> {
                        // show the menu tab with the requested deal
                        viewPagerAdapter.updateMenuTab(
                            menuDeal = tabChangeRequest.menuDeal
                        )
                        // The adapter gets the deal first, so the menu tab already carries it when
                        // the selection comes back through observeSelectedTab to selectTab.
                        viewModel.selectTab(DispensaryTab.Menu)
                    }
                }
            }
    }

    @VisibleForTesting
    internal fun selectTab(tab: DispensaryTab) {
        // Because setupWithViewPager links the two, selecting a tab moves the pager, which fires
        // pageSelections and then viewModel.selectTab. When the view model echoes that tab back,
        // its position already matches, so the early return ends the loop.
        val position = viewPagerAdapter.indexOf(tab)

        if (position == tabLayout.selectedTabPosition) return

        tabLayout.selectTab(tabLayout.getTabAt(position))
    }

    @VisibleForTesting
    internal fun renderLoadState(displayModel: LoadStateDisplayModel) {
        // The order of the branches decides the result: if both showLoading and showError are
        // true, the loading view wins.
        when {
            displayModel.showLoading -> {
                loadingLayout.showLoadingView()
            }
            displayModel.showError -> {
                errorView.setErrorMessage(displayModel.errorMessage)
                loadingLayout.showErrorView()
            }
            else -> {
                loadingLayout.showContentView()
            }
        }
    }

    @VisibleForTesting
    internal fun renderTabs(tabs: List<DispensaryTab>) {
        // The adapter gets the new list before the pager is observed again, so getTab resolves
        // positions against the current tabs.
        viewPagerAdapter.setTabs(tabs)

        // pageSelections emits the current position as soon as it is subscribed.
        // doOnNext therefore logs an impression for the initial page too, while skip(1) keeps that
        // initial position from being sent back to the view model as a user selection.
        pageSelectionsDisposable?.let { disposables.remove(it) }
        // Trace: after subscribing at page 0, the tab at page 0 is logged and skip drops it. A
        // swipe to page 2 logs the tab at page 2 and selects it in the view model. A position
        // where getTab returns null does neither. Removing the previous subscription from the
        // CompositeDisposable also disposes it.
        pageSelectionsDisposable = viewPager
            .pageSelections()
            .doOnNext { position ->
                viewPagerAdapter.getTab(position)?.let { tab ->
                    viewModel.logTabImpression(position, tab)
                }
            }
            .skip(1) // skip initial page's selection
            .subscribe { position ->
                viewPagerAdapter.getTab(position)?.let { tab ->
                    viewModel.selectTab(tab)
                }
            }
            .also { disposables += it }
    }

    @VisibleForTesting
    internal fun showScheduleBottomSheet(schedule: Schedule) {
        // The fixed tag names this sheet in the fragment manager.
        DispensaryScheduleBottomSheetDialog
            .newInstance(schedule)
            .show(supportFragmentManager, "dispensary-schedule-bottom-sheet")
    }

    @VisibleForTesting
    internal fun navigateToDestination(destination: NavigationRequest) {
        // Goes through the inherited navigator, the same one used for the directions stream.
        navigator.navigateTo(destination)
    }

    /**
     * Sends the OneSignal outcomes for a visit to this dispensary page.
     */
    private fun sendOneSignalOutcomes() {
        // generic outcome sent regardless of order-enablement
        onesignal.sendSessionsWithRetailerVisitOutcome()
        onesignal.sendRetailerSessionsOutcome()

        // only send if order is enabled on this retailer
        disposables += viewModel.observeIsDispensaryOrderEnabled()
            .take(1)
            .subscribe {
                if (it) {
                    onesignal.sendSessionsWithOrderEnabledRetailerVisitOutcome()
                }
            }
    }

    companion object {
        /**
         * Bundle key for the scope id, written in onSaveInstanceState and read in onCreateScope.
         */
        private const val DISPENSARY_SCOPE_ID_KEY = "dispensary_scope_id"
    }
}
