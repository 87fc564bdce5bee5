/*
 * Keeps a profile store updated with login status and unread notification count, and turns that
 * store's state into a sign-up visibility flag and a list of account menu item view models.
 * initialize() links the auth and notification sources into the store, and disposing its result
 * ends both links. showSignUpView and menuItems read only from the store, so they reflect those
 * sources only while those links are active. Each built menu item carries its own click action,
 * which either navigates or logs the user out.
 */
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
import melvetix.android.userNotifications.state.UserNotificationStore

class ProfileViewModel(
  private val profileStore: ProfileStore,
  private val userNotificationStore: UserNotificationStore,
  private val authService: MelvetixAuthService,
  private val webAuthenticator: WebAuthenticator,
  private val userViewModel: UserViewModel,
  private val navigator: Navigator,
  private val resourceProvider: ResourceProvider
) {

  /**
   * Both subscriptions go into one CompositeDisposable, so the caller controls their lifetime with
   * a single dispose call.
   */
  fun initialize(): Disposable {
    return CompositeDisposable().apply {
      this += authService.observeLoggedIn().writeTo(
        profileStore,
        ProfileStateActions::setIsLoggedIn
      )

      // Only the unread count is taken from the notification state, so the profile store's
      // notificationCount follows that value.
      this += userNotificationStore.observeState().map { it.unreadCount }.writeTo(
        profileStore,
        ProfileStateActions::setNotificationCount
      )
    }
  }

  /**
   * distinctUntilChanged drops repeats, so a state change that leaves login status unchanged, such
   * as a new notification count, does not emit again.
   */
  val showSignUpView: Observable<Boolean> = profileStore
    .observeState()
    .map { !it.isLoggedIn }
    .distinctUntilChanged()
    .observeOnMainThread()

  /**
   * Two states count as equal when login status and notification count both match, so changes to
   * any other state field do not rebuild the list.
   */
  val menuItems: Observable<List<AccountMenuItemViewModel>> = profileStore
    .observeState()
    .distinctUntilChanged { a, b -> a.isLoggedIn == b.isLoggedIn && a.notificationCount == b.notificationCount }
    .map { state -> buildMenuItems(state) }
    .observeOnMainThread()

  fun signUp() {
    webAuthenticator.signUp()
  }

  fun signIn() {
    webAuthenticator.login()
  }

  /**
   * Order is fixed by the appends below: logged out gives three items (NOTIFICATIONS, HELP,
   * RATE_US), while logged in gives ten, starting with PROFILE_SETTINGS and ending with SIGN_OUT.
   */
  internal fun buildMenuItems(state: ProfileState): List<AccountMenuItemViewModel> {
    val menuItems = mutableListOf<AccountMenuItem>()

    if (state.isLoggedIn) {
      menuItems += AccountMenuItem.PROFILE_SETTINGS
    }

    menuItems += AccountMenuItem.NOTIFICATIONS

    if (state.isLoggedIn) {
      menuItems += AccountMenuItem.ORDER_HISTORY
      menuItems += AccountMenuItem.FOLLOWING
      menuItems += AccountMenuItem.SAVED_STRAINS
      menuItems += AccountMenuItem.SAVED_DEALS
      menuItems += AccountMenuItem.REVIEWS
    }

    menuItems += AccountMenuItem.HELP
    menuItems += AccountMenuItem.RATE_US

    if (state.isLoggedIn) {
      menuItems += AccountMenuItem.SIGN_OUT
    }

    return menuItems.map { menuItem -> createMenuItemViewModel(menuItem, state) }
  }

  private fun createMenuItemViewModel(menuItem: AccountMenuItem, state: ProfileState): AccountMenuItemViewModel {
    // Only NOTIFICATIONS can get a badge, and only for a positive count: a count of 3 shows "3",
    // while 0 shows no badge.
    val badge = when (menuItem) {
      AccountMenuItem.NOTIFICATIONS -> if (state.notificationCount > 0) {
        AccountMenuItemBadge(state.notificationCount.toString())
      } else {
        null
      }

      else -> null
    }

    return AccountMenuItemViewModel(
      menuItem,
      badge,
      onClick@{
        // Each action captures its own menuItem, so one click handler per item picks its target;
        // SIGN_OUT logs out instead of navigating.
        when (menuItem) {
          AccountMenuItem.NOTIFICATIONS -> navigator.navigateTo(NavigationRequest.NotificationCenter)
          AccountMenuItem.PROFILE_SETTINGS -> navigator.navigateTo(NavigationRequest.MyAccountSettings)
          AccountMenuItem.ORDER_HISTORY -> navigator.navigateTo(NavigationRequest.ReservationHistory)
          AccountMenuItem.FOLLOWING -> navigator.navigateTo(NavigationRequest.Following)
          AccountMenuItem.SAVED_STRAINS -> navigator.navigateTo(NavigationRequest.SavedStrains)
          AccountMenuItem.SAVED_DEALS -> navigator.navigateTo(NavigationRequest.SavedDeals)
          AccountMenuItem.REVIEWS -> navigator.navigateTo(NavigationRequest.Reviews)
          AccountMenuItem.HELP -> navigator.navigateTo(NavigationRequest.Help)
          AccountMenuItem.RATE_US -> navigator.navigateTo(NavigationRequest.AppStoreListing)
          AccountMenuItem.SIGN_OUT -> userViewModel.logout()
        }
      },
      resourceProvider
    )
  }
}
