package melvetix.android.account

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.writeTo
import melvetix.android.user.UserViewModel
import melvetix.android.userNotifications.state.UserNotificationState
import melvetix.android.userNotifications.state.UserNotificationStore

class AccountViewModel(
    private val accountStore: AccountStore,
    private val userNotificationStore: UserNotificationStore,
    private val authService: MelvetixAuthService,
    private val webAuthenticator: WebAuthenticator,
    private val userViewModel: UserViewModel,
    private val navigator: Navigator,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Emits only when the logged-in flag flips, so the sign-up view is not re-shown on unrelated
     * state changes.
     */
    val showSignUpView: Observable<Boolean> =
        accountStore.observeState()
            .map { !it.isLoggedIn }
            .distinctUntilChanged()
            .observeOnMainThread()

    /**
     * The menu depends only on login status and notification count, so changes to any other state
     * field do not rebuild it.
     */
    val menuItems: Observable<List<AccountMenuItemViewModel>> =
        accountStore.observeState()
            .distinctUntilChanged { prevState, currentState ->
                prevState.isLoggedIn == currentState.isLoggedIn &&
                    prevState.notificationCount == currentState.notificationCount
            }
            .map(::buildMenuItems)
            .observeOnMainThread()

    /**
     * Both subscriptions feed accountStore, which drives the two streams above. The caller owns
     * the returned disposable and must dispose it to stop the writes.
     */
    fun initialize(): Disposable =
        CompositeDisposable().apply {
            this += authService.observeLoggedIn()
                .writeTo(accountStore, AccountStateActions::setIsLoggedIn)

            this += userNotificationStore
                .observeState()
                .map(UserNotificationState::unreadCount)
                .writeTo(accountStore, AccountStateActions::setNotificationCount)
        }

    fun signUp() {
        webAuthenticator.signUp()
    }

    fun signIn() {
        webAuthenticator.login()
    }

    /**
     * Logged out yields NOTIFICATIONS, HELP, RATE_US. Logged in adds PROFILE_SETTINGS first, ORDER_HISTORY
     * after notifications and SIGN_OUT last.
     */
    private fun buildMenuItems(state: AccountState): List<AccountMenuItemViewModel> =
        mutableListOf<AccountMenuItem>().apply {
            if (state.isLoggedIn) add(AccountMenuItem.PROFILE_SETTINGS)
            add(AccountMenuItem.NOTIFICATIONS)
            if (state.isLoggedIn) add(AccountMenuItem.ORDER_HISTORY)
            add(AccountMenuItem.HELP)
            add(AccountMenuItem.RATE_US)
            if (state.isLoggedIn) add(AccountMenuItem.SIGN_OUT)
        }
            .map { menuItem ->
                createMenuItemViewModel(menuItem, state)
            }

    private fun createMenuItemViewModel(
        menuItem: AccountMenuItem,
        state: AccountState
    ): AccountMenuItemViewModel =
        AccountMenuItemViewModel(
            menuItem = menuItem,
            badge = when (menuItem) {
                // A count of 3 shows the badge "3"; zero or below shows no badge.
                AccountMenuItem.NOTIFICATIONS ->
                    if (state.notificationCount > 0) {
                        AccountMenuItemBadge(text = state.notificationCount.toString())
                    } else {
                        null
                    }

                else ->
                    null
            },
            onClick = {
                when (menuItem) {
                    AccountMenuItem.NOTIFICATIONS -> navigator.navigateTo(NavigationRequest.NotificationCenter)
                    AccountMenuItem.PROFILE_SETTINGS -> navigator.navigateTo(NavigationRequest.MyAccountSettings)
                    AccountMenuItem.ORDER_HISTORY -> navigator.navigateTo(NavigationRequest.ReservationHistory)
                    AccountMenuItem.HELP -> navigator.navigateTo(NavigationRequest.Help)
                    AccountMenuItem.RATE_US -> navigator.navigateTo(NavigationRequest.AppStoreListing)
                    // Sign-out goes through the user view model rather than the navigator.
                    AccountMenuItem.SIGN_OUT -> userViewModel.logout()
                    // This menu lists none of the other items.
                    else -> Unit
                }
            },
            resourceProvider = resourceProvider
        )
}
