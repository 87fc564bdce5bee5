/*
 * Shows the user's notification list and turns adapter clicks, end-of-list scrolling,
 * swipe-to-refresh and retry taps into calls on NotificationCenterViewModel, then renders its item
 * models, loading flag and navigation destinations. Topic-toggle events go through
 * ensurePermissions first, so turning a topic on reaches the view model only once notification
 * permission is granted. All subscriptions go into the base class's disposables. onViewCreated
 * subscribes to the view model before calling init, and onResume asks for a fresh list each time
 * the screen returns.
 */
package melvetix.android.userNotifications

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ext.newModule
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.ext.observeRefresh
import melvetix.android.core.ui.ext.orEmpty
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.core.ui.rv.EndlessRecyclerViewScrollListener
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.userNotifications.databinding.UserNotificationsFragmentBinding
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope
import toothpick.Toothpick

class NotificationCenterFragment : TheseusBaseFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView; the safe calls below make late callbacks do
   * nothing once the view is gone.
   */
  private var viewBinding: UserNotificationsFragmentBinding? = null

  /**
   * None of these lateinit fields are assigned in this class; onViewCreated reads them, so it
   * throws if they are still unset.
   */
  lateinit var navigator: Navigator
  lateinit var viewModel: NotificationCenterViewModel
  lateinit var analyticsContext: AnalyticsContext
  lateinit var userNotificationsAdapter: NotificationCenterAdapter
  lateinit var permissionManager: PermissionManager

  /**
   * Created once per fragment instance, so a recreated view adds the same listener and load-more
   * stream to its new RecyclerView.
   */
  private val endlessScrollListener = EndlessRecyclerViewScrollListener()

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // Within this fragment's scope, requests for the v2 AnalyticsContext resolve to
    // NotificationCenterAnalyticsContext.
    scope.installModules(
      AnalyticsModule("notifications", scope),
      newModule {
        bind(melvetix.android.core.reporting.analytics.v2.AnalyticsContext::class.java)
          .to(NotificationCenterAnalyticsContext::class.java)
      },
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = UserNotificationsFragmentBinding.inflate(inflater, container, false)
    .also { viewBinding = it }
    .root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    analyticsContext.logEvent(AnalyticsEvents.open)

    viewBinding?.run {
      val navController = findNavController()
      // With no top-level destinations, every destination shows an Up arrow in the toolbar.
      val topLevelDestinations = setOf<Int>()
      val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
        .setOpenableLayout(null)
          .setFallbackOnNavigateUpListener { false }
        .build()
      NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
      toolbar.setNavigationOnClickListener {
        // navigateUp returns false when there is nothing to pop; the activity is then finished
        // instead.
        val isMoreScreenHome = !navController.navigateUp()
        if (isMoreScreenHome) {
          requireActivity().finish()
        }
      }

      recyclerView.apply {
        adapter = userNotificationsAdapter
        addOnScrollListener(endlessScrollListener)
      }
    }

    observeView()
    observeViewModel()
    // Called after both observe methods so the first models and loading state from init are
    // already being rendered.
    disposables += viewModel.init()
  }

  override fun onResume() {
    super.onResume()
    // Also runs on the first resume after onViewCreated, so the first display triggers both init
    // and refreshNotifications.
    disposables += viewModel.refreshNotifications()
  }

  override fun onDestroyView() {
    viewBinding = null
    Toothpick.closeScope(this)

    super.onDestroyView()
  }

  private fun observeView() {
    // flatMap through ensurePermissions drops any event whose permission stream ends without
    // emitting.
    disposables += userNotificationsAdapter
      .observeEvents()
      .ofType<NotificationCenterEvent>()
      .flatMap(::ensurePermissions)
      .subscribe(::handleUserNotificationEvents)

    disposables += userNotificationsAdapter
      .observeEvents()
      .ofType<BotanicErrorVH.RetryClicked>()
      .subscribe { disposables += viewModel.refresh() }

    // Each load-more signal starts a new view-model request on the main thread and keeps its
    // disposable.
    disposables += endlessScrollListener
      .observeLoadMore()
      .observeOnMainThread()
      .subscribe { disposables += viewModel.loadMoreNotifications() }

    disposables += viewBinding?.swipeRefreshLayout
      ?.observeRefresh()
      .orEmpty()
      .observeOnMainThread()
      .subscribe { disposables += viewModel.refresh() }

    BottomAlert.receiveAndShowMessage(lifecycle, requireView())
  }

  private fun observeViewModel() {
    disposables += viewModel
      .observeRecyclerViewModels()
      .observeOnMainThread()
      .subscribe(::renderVMs)

    disposables += viewModel
      .observeLoading()
      .observeOnMainThread()
      .subscribe(::renderLoading)

    // Destinations are handed to the navigator on the main thread.
    disposables += viewModel
      .observeNavigationDestination()
      .observeOnMainThread()
      .subscribe(navigator::navigateTo)
  }

  internal fun renderVMs(vms: List<MappingModel<*>>) {
    userNotificationsAdapter.replaceItems(vms)
  }

  internal fun renderLoading(loading: Boolean) {
    viewBinding?.swipeRefreshLayout?.isRefreshing = loading
  }

  private fun handleUserNotificationEvents(event: NotificationCenterEvent) {
    when (event) {
      is NotificationCenterEvent.NotificationClick -> viewModel.selectNotification(event.notification)
      NotificationCenterEvent.FindStoresClick -> viewModel.selectFindStores()
      is NotificationCenterEvent.TopicToggleChanged -> {
        disposables += viewModel.toggleNotification(event.topic)
      }
    }
  }

  private fun ensurePermissions(event: NotificationCenterEvent): Observable<NotificationCenterEvent> {
    // Clicks and Find Stores events pass through unchanged.
    if (event !is NotificationCenterEvent.TopicToggleChanged) return Observable.just(event)

    // Only request permissions if user is enabling notifications
    if (!event.isEnabled) return Observable.just(event)

    if (permissionManager.hasNotificationPermission) {
      return Observable.just(event)
    }

    // On API 33 and later, the filter drops the event when the request yields false, so a denied
    // permission leaves the toggle unapplied.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      permissionManager
        .requestNotificationPermission()
        .filter { it }
        .map<NotificationCenterEvent> { event }
        .toObservable()
    } else {
      // Below API 33 the instructions dialog is shown and the empty stream drops the toggle, so
      // the user changes it in app settings instead.
      showEnableNotificationsInstructions()

      Observable.empty()
    }
  }

  private fun showEnableNotificationsInstructions() {
    // The positive button opens the app's settings screen; the negative button has no listener and
    // only closes the dialog.
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.enable_notification_instructions_title)
      .setMessage(R.string.enable_notification_instructions_message)
      .setPositiveButton(R.string.enable_notification_instructions_positive_button) { _, _ ->
        navigator.navigateTo(NavigationRequest.AppSettings)
      }
      .setNegativeButton(R.string.enable_notification_instructions_negative_button, null)
      .create()
      .show()
  }
}
