/*
 * Builds the side navigation drawer's item list and re-emits it whenever the login state, the
 * location or the unread notification count changes. Each emission from those three streams
 * triggers a full rebuild in createRecyclerViewModels. The rebuild reads the current values
 * directly from the services, not from the emitted value. The list starts with a header, then adds
 * menu entries, some gated on login, locale deals or a feature flag. The other public methods
 * expose the login stream for sign-out visibility and forward analytics calls.
 */
package com.melvetix.android.activities.home.sidenav

import com.melvetix.android.R
import com.melvetix.android.activities.home.MainAnalyticsContext
import com.melvetix.android.activities.home.sidenav.adapter.SideNavHeaderVM
import com.melvetix.android.activities.home.sidenav.adapter.StandardNavMenuItemVM
import com.melvetix.android.activities.home.sidenav.adapter.UpdatesNavMenuItemVM
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavMenuAction
import melvetix.android.userNotifications.state.UserNotificationStore
import melvetix.android.userNotifications.state.observeUnreadCount

class SideNavViewModel(
  private val authService: MelvetixAuthService,
  private val locationService: LocationService,
  private val resProvider: ResourceProvider,
  private val userNotificationStore: UserNotificationStore,
  private val localeProvider: LocaleProvider,
  private val analyticsContext: MainAnalyticsContext,
  private val featureFlagClient: FeatureFlagClient
) {
  /**
   * The values emitted by the sources are thrown away by map and only signal that the list must be
   * rebuilt. Because merge forwards every emission, a change in any one source yields a new
   * complete list. Nothing is emitted until at least one source emits. Subscription happens on the
   * computation scheduler, so consumers that touch views must switch threads themselves.
   */
  fun observeRecyclerViewModels(): Observable<List<MappingModel<*>>> {
    return Observable.merge(
      authService.observeLoggedIn(),
      locationService.observeLocation(),
      userNotificationStore.observeUnreadCount()
    )
      .map { createRecyclerViewModels() }
      .subscribeOn(Schedulers.computation())
  }

  /**
   * The order is fixed: header, then account and orders when logged in, updates, map when the
   * locale has deals, delivery when the flag is on, then news and products. For example, a
   * logged-out user with no deals and the flag off gets four entries (header, updates, news,
   * products), while a logged-in user with both options on gets eight.
   */
  private fun createRecyclerViewModels(): List<MappingModel<*>> {
    val recyclerViewModels = mutableListOf<MappingModel<*>>()
    val authenticated = authService.loggedIn
    // A blank location name falls back to the default label
    val locationName = locationService.getCurrentLocation().name.takeIf { it.isNotBlank() } ?: resProvider.getString(R.string.navigation_location_default)
    // The header shows sign-in and sign-up buttons only when the user is not logged in, hence the
    // negation.
    recyclerViewModels.add(SideNavHeaderVM(locationName, !authenticated))

    if (authenticated) {
      recyclerViewModels.add(createMyAccountVM())
      recyclerViewModels.add(createOrdersVM())
    }

    recyclerViewModels.add(createNotificationsVM())

    if (localeProvider.hasDeals()) {
      recyclerViewModels.add(createMapVM())
    }

    // The delivery entry depends on the current location, so a location change re-evaluates it
    // through the merged stream.
    if (featureFlagClient.isDppEnabled(locationService.getCurrentLocation())) {
      recyclerViewModels.add(createDeliveryOptionVM())
    }

    recyclerViewModels.add(createNewsVM())
    recyclerViewModels.add(createProductsVM())

    return recyclerViewModels
  }

  /**
   * The emitted Boolean is the login state itself, used to decide whether sign-out is shown.
   */
  fun observeShowSignOut(): Observable<Boolean> {
    return authService.observeLoggedIn()
  }

  private fun createNewsVM() = StandardNavMenuItemVM(
    detailImageResource = R.drawable.ic_news,
    label = resProvider.getString(R.string.news),
    navMenuItem = NavMenuAction.NEWS
  )

  private fun createProductsVM() = StandardNavMenuItemVM(
    detailImageResource = R.drawable.ic_products,
    label = resProvider.getString(R.string.products),
    navMenuItem = NavMenuAction.PRODUCTS
  )

  private fun createMapVM() = StandardNavMenuItemVM(
    detailImageResource = R.drawable.ic_map,
    label = resProvider.getString(R.string.navigation_map),
    navMenuItem = NavMenuAction.MAP
  )

  private fun createMyAccountVM() = StandardNavMenuItemVM(
    detailImageResource = R.drawable.ic_account,
    label = resProvider.getString(R.string.navigation_account),
    navMenuItem = NavMenuAction.ACCOUNT
  )

  private fun createOrdersVM() = StandardNavMenuItemVM(
    detailImageResource = R.drawable.ic_pickup_bag,
    label = resProvider.getString(R.string.orders),
    navMenuItem = NavMenuAction.ORDERS
  )

  /**
   * The badge count is a snapshot of the store's unread count at rebuild time. It stays current
   * because unread-count changes are one of the merged triggers.
   */
  private fun createNotificationsVM() = UpdatesNavMenuItemVM(
    label = resProvider.getString(R.string.menu_item_updates),
    updatesCount = userNotificationStore.state.unreadCount,
    navMenuItem = NavMenuAction.UPDATES,
    detailImageResource = R.drawable.ic_notification
  )

  private fun createDeliveryOptionVM() = StandardNavMenuItemVM(
    detailImageResource = R.drawable.ic_delivery,
    label = resProvider.getString(R.string.delivery_list_title),
    navMenuItem = NavMenuAction.DELIVERY
  )

  /**
   * These log methods only forward to the analytics context and change no drawer state.
   */
  fun logSignOut() {
    analyticsContext.logSignOut()
  }

  fun logRateUs() {
    analyticsContext.logRateUs()
  }

  fun logHelp() {
    analyticsContext.logHelp()
  }
}
