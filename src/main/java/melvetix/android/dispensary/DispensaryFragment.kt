/*
 * Shows one dispensary's details: it inflates the layout, looks up its views, builds the Compose
 * header, toolbar and tabbed pager, subscribes to the view model's streams and only then calls
 * viewModel.init with values read from the fragment arguments. The tab list arrives once from the
 * view model, and from then on pager page changes and the view model's selected tab drive each
 * other, with guards that stop a selection from bouncing back. View references live in nullable
 * fields that exist only between onViewCreated and onDestroyView. Every subscription goes into the
 * base fragment's disposables.
 */
package melvetix.android.dispensary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.viewpager.pageSelections
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.ext.newModule
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.common.orFalse
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.onesignal.sendRetailerSessionsOutcome
import melvetix.android.core.onesignal.sendSessionsWithOrderEnabledRetailerVisitOutcome
import melvetix.android.core.onesignal.sendSessionsWithRetailerVisitOutcome
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.LoadingLayout
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.botanic.ErrorView
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.displaymodels.LoadStateDisplayModel
import melvetix.android.delivery.address.DeliveryAddressFormFragment
import melvetix.android.dispensary.businesshours.BusinessHoursDialogFragment
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.dispensary.core.DispensaryTab
import melvetix.android.dispensary.databinding.ActivityDispensaryBinding
import melvetix.android.dispensary.fufillment.FulfillmentToggleAnalyticsContext
import melvetix.android.dispensary.fufillment.FulfillmentToggleViewModel
import melvetix.android.dispensary.menu.MenuFilterLogger
import melvetix.android.dispensary.uicomponents.ClaimBusinessInfoDialog
import melvetix.android.dispensary.uicomponents.DispensaryDetailHeaderView
import melvetix.android.dispensary.uicomponents.MelvetixListWinnerInfoDialog
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.nav.destinations.DispensaryDestinationArgument
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.common.BotanicToolBar
import melvetix.android.ui.inappreview.InAppReviewManager
import melvetix.android.ui.inappreview.InAppReviewModule
import melvetix.android.ui.inappreview.InAppReviewScrollingBehavior
import melvetix.android.ui.inappreview.InAppReviewTracker
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Schedule
import toothpick.Scope

class DispensaryFragment : TheseusBaseFragment() {
  /**
   * Assigned in setupViewPager on each view creation and read by initializeTabs and external tab
   * requests, so neither may run before setupView; onDestroyView does not clear it.
   */
  private lateinit var viewPagerAdapter: DispensaryViewPagerAdapter

  @Inject lateinit var localeProvider: LocaleProvider
  @Inject lateinit var viewModel: DispensaryDetailsViewModel
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var inAppReviewManager: InAppReviewManager
  @Inject lateinit var inAppReviewTracker: InAppReviewTracker
  @Inject lateinit var resourceProvider: ResourceProvider
  @Inject lateinit var tabController: DispensaryTabController
  @Inject lateinit var fulfillmentToggleViewModel: FulfillmentToggleViewModel
  @Inject lateinit var fulfillmentToggleAnalyticsContextFactory: FulfillmentToggleAnalyticsContext.Factory
  @Inject lateinit var analyticsContext: DispensaryAnalyticsContext
  @Inject lateinit var onesignal: MelvetixOneSignal

  /**
   * Built on first read, which is setupView's isExpanded check; a fragment with no arguments
   * bundle throws IllegalStateException there.
   */
  private val argument: DispensaryDestinationArgument by lazy {
    DispensaryDestinationArgument(arguments ?: error("Required value was null."))
  }

  /**
   * These are set in onViewCreated and nulled in onDestroyView, so callbacks that arrive outside
   * that window find null and return early.
   */
  private var loadingLayout: LoadingLayout? = null
  private var toolbar: BotanicToolBar? = null
  private var appBarLayout: AppBarLayout? = null
  private var headerComposeView: ComposeView? = null
  private var tabLayout: TabLayout? = null
  private var viewPager: ViewPager? = null
  private var errorView: ErrorView? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is not kept; onViewCreated looks each view up by id instead.
    val binding = ActivityDispensaryBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    loadingLayout = view.findViewById(R.id.loading_layout)
    appBarLayout = view.findViewById(R.id.appBarLayout)
    headerComposeView = view.findViewById(R.id.header_compose_view)
    toolbar = view.findViewById(R.id.toolbar)
    tabLayout = view.findViewById(R.id.dispensary_tablayout)
    viewPager = view.findViewById(R.id.dispensary_tab_container)
    errorView = view.findViewById(R.id.error_view)

    // setupView sets the app bar's expanded state first, so a saved scroll offset restored next
    // overrides it. The observers subscribe before viewModel.init so they are in place when init
    // starts its work.
    setupView()
    restoreViewState(savedInstanceState)
    observeView()
    observeViewModel()
    observeExternalTabChangeRequests()
    sendOneSignalOutcomes()

    viewModel.init(
      slug = argument.slug,
      initialTab = DispensaryTab.parse(argument.initialTab),
      initialMenuArguments = argument.initialMenuArguments,
      isDealMedicalOnly = argument.initialMenuArguments?.isDealMedicalOnly.orFalse(),
      referrer = argument.referrer.orEmpty(),
      openWriteReview = argument.openWriteReview
    )
    // The "write" entry is taken out of the arguments after init. A fragment rebuilt with the same
    // arguments bundle then no longer finds it.
    arguments?.remove("write")

    registerForBottomAlerts()
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // The view model and store are singletons in this fragment's scope, so the fragment, its
    // header and the child tab fragments that resolve from this scope share one instance each.
    scope.installModules(
      newModule {
        bind(DispensaryDetailsViewModel::class.java).singletonInScope()
        bind(DispensaryStore::class.java).singletonInScope()
      },
      newModule {
        bind(BottomSheetFilterAnalyticsLogger::class.java).to(MenuFilterLogger::class.java)
        bind(AnalyticsContext::class.java).to(DispensaryAnalyticsContext::class.java)
      },
      InAppReviewModule(scope),
      AuthenticatedActivityModule()
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    appBarLayout?.let {
      // When getScrollOffset gives null, no "offset" key is written.
      val offset = getScrollOffset(it)
      if (offset != null) {
        outState.putInt("offset", offset)
      }
    }
  }

  private fun restoreViewState(savedInstanceState: Bundle?) {
    // getInt returns 0 for a missing key, so scrollOffset is null only when there is no saved
    // bundle. A saved bundle without "offset" still applies offset 0.
    val scrollOffset = savedInstanceState?.getInt("offset")

    if (scrollOffset != null) {
      appBarLayout?.let { setScrollOffset(it, scrollOffset) }
    }
  }

  override fun onDestroyView() {
    // The adapter is detached while the pager is still reachable, before its field is cleared
    // below.
    viewPager?.adapter = null
    // The handler captures inAppReviewManager, so it is removed here to stop the tracker launching
    // review flows after the view is gone.
    inAppReviewTracker.launchInAppReviewHandler = null

    loadingLayout = null
    appBarLayout = null
    headerComposeView = null
    toolbar = null
    tabLayout = null
    viewPager = null
    errorView = null

    super.onDestroyView()
  }

  private fun setupView() {
    toolbar?.setupToolbar()
    headerComposeView?.setupHeaderView()
    viewPager?.setupViewPager()
    appBarLayout?.setExpanded(!argument.isExpanded)
    inAppReviewTracker.launchInAppReviewHandler = {
      inAppReviewManager.launchReviewFlow(it)
    }
  }

  private fun ComposeView.setupHeaderView() {
    setBotanicContent {
      val fulfillmentAnalyticsContext = fulfillmentToggleAnalyticsContextFactory
        .create("dispensary")

      // Each click lambda is remembered with the fragment as key, so recomposition keeps the same
      // instance, and it reads the view model only when clicked.
      val onBusinessHours = remember(this@DispensaryFragment) {
        {
          BusinessHoursDialogFragment().show(childFragmentManager, null)
        }
      }

      val onClaimBusiness = remember<() -> Unit>(this@DispensaryFragment) {
        {
          // When the dispensary has no retailType, the click does nothing.
          viewModel.dispensary.retailType?.let {
            ClaimBusinessInfoDialog(
              linkClickListener = { link ->
                navigator.navigateTo(NavigationRequest.Webpage(link, false))
              },
              retailType = it
            ).show(childFragmentManager, null)
          }
        }
      }

      val onWinnerInfo = remember(this@DispensaryFragment) {
        {
          MelvetixListWinnerInfoDialog.newInstance()
            .apply {
              // The link is read when the dialog is created, and a null link becomes an empty
              // string.
              val listLearnMoreLink = viewModel.getMelvetixListWinnerInfoLearnMoreLink().orEmpty()
              linkClickListener = { navigator.navigateTo(NavigationRequest.Webpage(listLearnMoreLink, false)) }
            }
            .show(childFragmentManager, null)
        }
      }

      DispensaryDetailHeaderView(
        detailsViewModel = viewModel,
        fulfillmentViewModel = fulfillmentToggleViewModel,
        fulfillmentAnalyticsContext = fulfillmentAnalyticsContext,
        analyticsContext = analyticsContext,
        onScheduleClick = onBusinessHours,
        onClaimBusinessClick = onClaimBusiness,
        onMelvetixListWinnerClick = onWinnerInfo
      )
    }
  }

  private fun BotanicToolBar.setupToolbar() {
    // findNavController throws IllegalStateException when this fragment is not hosted by a
    // NavHost; that case leaves the toolbar without NavigationUI wiring.
    val navController: NavController? = try {
      findNavController()
    } catch (e: IllegalStateException) {
      null
    }

    // Only set up NavigationUI if available.
    if (navController != null) {
      NavigationUI.setupWithNavController(this, navController)
    }
  }

  private fun ViewPager.setupViewPager() {
    viewPagerAdapter = DispensaryViewPagerAdapter(childFragmentManager, resourceProvider)
    adapter = viewPagerAdapter
    // The review scrolling behavior is attached only when the pager's layout params are
    // CoordinatorLayout's, that is, when its parent is a CoordinatorLayout.
    val coordinatorLayoutParams = layoutParams as? CoordinatorLayout.LayoutParams
    coordinatorLayoutParams?.behavior = InAppReviewScrollingBehavior(inAppReviewTracker)
    tabLayout?.setupWithViewPager(this)
  }

  private fun observeView() {
    // Each retry adds the reload's disposable, so a reload still running is disposed with the
    // rest.
    errorView?.retryClickListener = {
      disposables += viewModel.reload()
    }
  }

  private fun observeViewModel() {
    // renderLoadState switches the loading layout between its loading, error and content views.
    disposables += viewModel.observeLoadState().observeOnMainThread().subscribe {
      renderLoadState(it)
    }
    disposables += viewModel.observeNavigateToDirections()
      .observeOnMainThread()
      .subscribe {
        navigator.navigateTo(NavigationRequest.Map(it))
      }
    // take(1) means only the first tab list builds the pager; later tab lists are ignored.
    disposables += viewModel.observeTabs()
      .take(1)
      .observeOnMainThread()
      .subscribe {
        initializeTabs(it)
      }
    disposables += viewModel.observeShowSchedule()
      .observeOnMainThread()
      .subscribe {
        showScheduleBottomSheet(it)
      }
    disposables += viewModel.observeNavigationDestination()
      .observeOnMainThread()
      .subscribe {
        navigateToDestination(it)
      }
    disposables += viewModel.observeShowOrderingInfo()
      .observeOnMainThread()
      .subscribe {
        OrderInfoBottomSheetDialog()
          .show(childFragmentManager, "ordering-info")
      }
    disposables += viewModel.observeTitle()
      .observeOnMainThread()
      .subscribe {
        toolbar?.title = it
      }
    // Each emitted dispensary initializes the fulfillment toggle again and adds one more
    // disposable.
    disposables += viewModel.observeDispensary()
      .observeOnMainThread()
      .subscribe {
        disposables += fulfillmentToggleViewModel.initialize(it)
      }
    disposables += fulfillmentToggleViewModel.observeShowAddressForm()
      .observeOnMainThread()
      .subscribe {
        showDeliveryAddressForm()
      }
  }

  private fun showDeliveryAddressForm() {
    DeliveryAddressFormFragment.newInstance(viewModel.dispensary)
      .apply {
        resultCallback = { state, area ->
          fulfillmentToggleViewModel.setValidationResults(state, area as DeliveryServiceArea)
        }
      }
      .show(childFragmentManager, null)
  }

  private fun observeExternalTabChangeRequests() {
    // No observeOnMainThread here, so this block runs on whatever thread emits the request. The
    // menu tab is updated first; selecting Menu in the view model then reaches the pager through
    // observeSelectedTab.
    disposables += tabController.observeTabChangeRequest().subscribe { request ->
      when (request) {
        is DispensaryTabController.TabChangeRequest.Menu -> {
          viewPagerAdapter.updateMenuTab(request.menuDeal)

          viewModel.selectTab(DispensaryTab.Menu)
        }
      }
    }
  }

  private fun selectTab(tab: DispensaryTab) {
    val tabLayout = this.tabLayout ?: return
    // indexOf gives a negative index for a tab the adapter does not hold; the request is then
    // ignored.
    val position = viewPagerAdapter.indexOf(tab)
    if (position < 0) return

    // This guard skips the echo of a selection: selecting a tab changes the page, pageSelections
    // calls viewModel.selectTab, and observeSelectedTab comes back here with the same tab.
    if (position != tabLayout.selectedTabPosition) {
      tabLayout.selectTab(tabLayout.getTabAt(position))
    }
  }

  private fun renderLoadState(displayModel: LoadStateDisplayModel) {
    val loadingLayout = this.loadingLayout ?: return
    // Loading wins over error. A model with showLoading and showError both true shows the loading
    // view.
    when {
      displayModel.showLoading -> loadingLayout.showLoadingView()
      displayModel.showError -> {
        errorView?.setErrorMessage(displayModel.errorMessage)
        loadingLayout.showErrorView()
      }
      else -> loadingLayout.showContentView()
    }
  }

  private fun initializeTabs(tabs: List<DispensaryTab>) {
    val viewPager = this.viewPager ?: return
    viewPagerAdapter.setTabs(tabs)
    // pageSelections emits the current page when subscribed. doOnNext logs an impression for that
    // first page too, and skip(1) keeps it out of viewModel.selectTab. For example, subscribing on
    // page 0 logs 0 only; a swipe to page 2 then logs 2 and selects the tab at 2.
    disposables += viewPager.pageSelections()
      .doOnNext { position ->
        val tab = viewPagerAdapter.getTab(position)

        if (tab != null) {
          viewModel.logTabImpression(position, tab)
        }
      }
      // Skip the initial selection after initializing the tabs
      .skip(1)
      .subscribe { position ->
        val tab = viewPagerAdapter.getTab(position)

        if (tab != null) {
          viewModel.selectTab(tab)
        }
      }

    // Selections arriving here move the pager through selectTab, and that page change feeds back
    // into viewModel.selectTab above.
    disposables += viewModel.observeSelectedTab()
      .observeOnMainThread()
      // A tab that the store no longer holds (two selections in flight, e.g. two quick taps) is
      // dropped; selecting it would send it back to the store and the two would echo for ever.
      .filter { it == viewModel.selectedTab }
      .subscribe {
        selectTab(it)
      }
  }

  private fun showScheduleBottomSheet(schedule: Schedule) {
    // The tag lets the child fragment manager find this bottom sheet again.
    DispensaryScheduleBottomSheetDialog.newInstance(schedule)
      .show(childFragmentManager, "dispensary-schedule-bottom-sheet")
  }

  private fun navigateToDestination(request: NavigationRequest) {
    navigator.navigateTo(request)
  }

  private fun sendOneSignalOutcomes() {
    // These two outcomes are sent on every view creation, including recreation after rotation.
    onesignal.sendSessionsWithRetailerVisitOutcome()
    onesignal.sendRetailerSessionsOutcome()

    // take(1) sends the order-enabled outcome at most once per view creation, and only when the
    // first value is true.
    disposables += viewModel.observeIsDispensaryOrderEnabled()
      .take(1)
      .subscribe { isDispensaryOrderEnabled ->
        if (isDispensaryOrderEnabled) {
          onesignal.sendSessionsWithOrderEnabledRetailerVisitOutcome()
        }
      }
  }
}
