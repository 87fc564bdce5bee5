/*
 * Hosts the signed-in home screen: a bottom navigation bar tied to a NavController, plus deep
 * links, alerts, permission prompts and onboarding. onCreate only inflates the layout, and
 * onPostCreate wires everything else. setupView must run before the navigation setup because it
 * assigns the lateinit navController and navHostFragment that later steps read. Rx subscriptions
 * go into the shared disposables, and the view models and injected helpers drive navigation
 * through navigator. onNewIntent reuses the tab and deep-link handling for intents delivered to an
 * already running instance.
 */
package com.melvetix.android.activities.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melvetix.android.R
import com.melvetix.android.databinding.ActivityMainBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.hasSeenFirstTimeNotificationPermissionPrompt
import melvetix.android.core.navigation.NavControllerProvider
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.PlayServicesViewDelegate
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.core.ui.permission.requestLocationPermission
import melvetix.android.nav.BottomNavigationRoot
import melvetix.android.nav.DeepLinkResolver
import melvetix.android.nav.NavigationRequest
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage
import melvetix.android.user.UserViewModel
import toothpick.Scope

class MainActivity : TheseusBaseActivity() {

    /**
     * Assigned in onCreate; the two fields below are assigned in setupView, so reading them before
     * onPostCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityMainBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    @Inject
    lateinit var playServicesViewDelegate: PlayServicesViewDelegate

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var userViewModel: UserViewModel

    @Inject
    lateinit var analyticsContext: MainAnalyticsContext

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var deepLinkResolver: DeepLinkResolver

    @Inject
    lateinit var preferences: GeneralPrefsManager

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        // Adds the authenticated module to this activity's scope after the base class has
        // installed its own modules.
        scope.installModules(AuthenticatedActivityModule())
    }

    /**
     * The lambda reads navController only when invoked, so callers must not use it before
     * setupView has run.
     */
    override fun getNavControllerProvider(): NavControllerProvider =
        NavControllerProvider { navController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Order matters: setupView assigns navController and navHostFragment, which every later
        // step here relies on.
        setupView()
        setupBottomNavigation()
        observeViewModel()

        disposables += viewModel.init()

        // Handles the launch intent; intents delivered later arrive through onNewIntent.
        handleDeepLink(intent)

        handleShowAccountDeletedMessage()
        handleAuthSnackBarMessage()

        beginPermissionFlow()

        handleOnboarding()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the unread count on every resume, so the badge reflects changes made while the
        // screen was hidden.
        disposables += viewModel.loadUnreadCount()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The tab switch runs first, so a deep link in the same intent navigates on top of the
        // newly selected tab.
        handleTabFromIntent(intent)
        handleDeepLink(intent)
    }

    private fun setupView() {
        navController = findNavController(R.id.main_nav_host)

        // The returned disposable is tracked so the availability check is disposed together with
        // the activity's other subscriptions.
        disposables += playServicesViewDelegate.checkPlayServicesAvailability(this)

        viewBinding.bottomNav.inflateMenu(R.menu.bottom_nav_with_browse_tab)

        navHostFragment = viewBinding.mainNavHost.getFragment()
    }

    private fun setupBottomNavigation() {
        viewBinding.bottomNav.setOnItemSelectedListener { menuItem ->
            viewModel.logBottomNavTap(menuItem.itemId)
            // The listener returns true even if onNavDestinationSelected returns false, so the
            // item is still shown as selected.
            NavigationUI.onNavDestinationSelected(menuItem, navController)
            true
        }

        // On reselecting a tab, the back stack is popped to that tab's destination, keeping the
        // destination itself. If the fragment back stack then holds exactly one entry, a root
        // fragment implementing BottomNavigationRoot is asked to reset.
        viewBinding.bottomNav.setOnItemReselectedListener { menuItem ->
            navController.popBackStack(menuItem.itemId, false)

            val backStackEntryCount = navHostFragment.childFragmentManager.backStackEntryCount
            if (backStackEntryCount == 1) {
                val fragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
                if (fragment is BottomNavigationRoot) {
                    fragment.reset()
                }
            }
        }

        // This needs to be a Weak Ref because otherwise the listener holds a
        // strong reference to the BottomNavigationView (container), which forces
        // the container to stay loaded in memory even after we intend for it to leave.
        val bnWeak = WeakReference(viewBinding.bottomNav)
        // The listener removes itself on the first destination change after the bottom nav has
        // been garbage collected.
        navController.addOnDestinationChangedListener(
            object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    if (bnWeak.get() == null) {
                        navController.removeOnDestinationChangedListener(this)
                    } else {
                        onBottomNavDestinationChanged(destination)
                    }
                }
            }
        )

        // For example, 3 unread shows a badge reading "3" on the account item; 0 or fewer removes
        // the badge.
        disposables += viewModel.observeUnreadNotificationCount()
            .observeOnMainThread()
            .subscribeWithOnNext { unreadCount ->
                if (unreadCount > 0) {
                    viewBinding.bottomNav.getOrCreateBadge(R.id.nav_destination_account).apply {
                        backgroundColor = getColor(R.color.notification_badge)
                        text = unreadCount.toString()
                    }
                } else {
                    viewBinding.bottomNav.removeBadge(R.id.nav_destination_account)
                }
            }
    }

    /**
     * Keeps the bar in sync when navigation happens by other means, such as a deep link or back
     * press. Only an item whose id equals the destination id is checked; other destinations leave
     * the selection unchanged.
     */
    private fun onBottomNavDestinationChanged(destination: NavDestination) {
        val menu: Menu = viewBinding.bottomNav.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            if (menuItem.itemId == destination.id) {
                menuItem.isChecked = true
            }
        }
    }

    private fun observeViewModel() {
        // Navigation requests from the view model are carried out on the main thread.
        disposables += viewModel.observeNavigationRequest()
            .observeOnMainThread()
            .subscribeBy(onNext = navigator::navigateTo)
    }

    private fun handleDeepLink(intent: Intent) {
        // Intents without data are ignored, and a null result from the resolver means no
        // navigation.
        intent.data?.let { uri ->
            val resolver = deepLinkResolver.resolve(uri, intent.extras)
            resolver?.let { navigator.navigateTo(it) }
        }
    }

    private fun handleShowAccountDeletedMessage() {
        // The collection is tied to lifecycleScope. Each emission posts a long-lasting alert on
        // the UI dispatcher, anchored above the bottom nav.
        lifecycleScope.launch {
            userViewModel.observeAccountDeleted().collect {
                launch(AndroidUiDispatcher.Main) {
                    val deletedAlert = BottomAlert.make(
                        viewBinding.root,
                        BottomAlertMessage(
                            R.drawable.ic_check_circle_outline_2,
                            Objects.requireNonNull(getString(R.string.account_deletion_confirmed_message)),
                            BaseTransientBottomBar.LENGTH_LONG
                        )
                    )

                    deletedAlert.anchorView = viewBinding.bottomNav
                    deletedAlert.show()
                }
            }
        }
    }

    private fun handleAuthSnackBarMessage() {
        // Each auth message is shown as a BottomAlert anchored above the bottom nav.
        disposables += viewModel.observeAuthMessage()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { msg ->
                val authMsg = BottomAlert.make(viewBinding.root, msg)
                authMsg.anchorView = viewBinding.bottomNav
                authMsg.show()
            }
    }

    private fun beginPermissionFlow() {
        // Completable.defer delays building the location request until the notification flow
        // completes, so the two prompts never overlap.
        val sub = beginNotificationPermissionFlow()
            .andThen(Completable.defer(::beginLocationPermissionPermissionFlow))
            .subscribe()

        disposables += sub
    }

    private fun beginNotificationPermissionFlow(): Completable {
        // There are three early exits: API levels below 33, permission already granted, or the
        // first-time prompt already seen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Completable.complete()
        }

        if (permissionManager.hasNotificationPermission) {
            return Completable.complete()
        }

        if (preferences.hasSeenFirstTimeNotificationPermissionPrompt) {
            return Completable.complete()
        }

        // Mark that we have seen the notification permission prompt.
        // This will prevent us from presenting the user with the same prompt
        // repeatedly.
        preferences.hasSeenFirstTimeNotificationPermissionPrompt = true

        val rationaleDialog = NotificationRationaleDialog()

        // The rationale dialog is shown when the chain is subscribed. A true answer starts the
        // system request, and false completes immediately.
        return rationaleDialog.observeEnableNotifications()
            .flatMapCompletable { enable ->

                if (enable) {
                    permissionManager.requestNotificationPermission()
                        .doOnSuccess { granted ->
                            // If the user granted notification permission,
                            // subscribe them to marketing updates.
                            if (granted) {
                                // This subscription is tracked in disposables so it is disposed
                                // with the activity rather than tied to the permission chain.
                                disposables += userViewModel.subscribeToMarketingUpdates()
                                    .subscribe()
                            }
                        }
                        .ignoreElement()
                } else {
                    Completable.complete()
                }
            }
            .doOnSubscribe { rationaleDialog.show(supportFragmentManager, null) }
    }

    private fun beginLocationPermissionPermissionFlow(): Completable {
        // The grant result is discarded, and the flow only signals completion.
        return permissionManager.requestLocationPermission()
            .ignoreElement()
    }

    private fun handleTabFromIntent(intent: Intent) {
        // The "tab" extra holds a menu item id, with -1 meaning absent. Setting selectedItemId
        // goes through the item-selected listener, which logs the tap and navigates.
        val tabId = intent.getIntExtra("tab", -1)
        if (tabId != -1) {
            viewBinding.bottomNav.selectedItemId = tabId
        }
    }

    private fun handleOnboarding() {
        // Users who have not passed the age gate go to onboarding. Otherwise, each updated-terms
        // emission reopens the age gate with true.
        if (preferences.hasntSeenAgeGate) {
            navigator.navigateTo(NavigationRequest.Onboarding)
        } else {

            // Check for updated terms of service.
            disposables += viewModel.observeUpdatedTermsOfService()
                .observeOnMainThread()
                .subscribe {
                    navigator.navigateTo(NavigationRequest.AgeGate(true))
                }
        }
    }
}
