/*
 * Holds the main screen's state for the view: it seeds the main store with the accepted terms of
 * use and exposes streams for location, unread notification count, sign-in and session messages,
 * and newer terms of use. init should run first, because observeUpdatedTermsOfService compares the
 * accepted terms it stores with the current terms that the fetch command loads. The load and init
 * methods hand back Disposables that the caller owns, and the observe methods return cold streams
 * built per call. Bottom-nav taps are turned into analytics events through MainAnalyticsContext.
 */
package com.melvetix.android.activities.home

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melvetix.android.R
import com.melvetix.android.activities.home.state.MainStateCommandFactory
import com.melvetix.android.activities.home.state.MainStore
import com.melvetix.android.activities.home.state.SetAcceptedTermsOfUseAction
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import melvetix.android.core.ActivitySingleton
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.auth.v2.SessionExpired
import melvetix.android.core.auth.v2.UnknownSessionError
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.model.location.Location
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.run
import melvetix.android.ui.botanic.BottomAlertMessage
import melvetix.android.userNotifications.state.UserNotificationStore
import melvetix.android.userNotifications.state.commands.LoadUnreadNotificationsCountCmd
import melvetix.android.userNotifications.state.observeUnreadCount

@ActivitySingleton
class MainViewModel @Inject constructor(
  private val commandFactory: MainStateCommandFactory,
  private val generalPrefsManager: GeneralPrefsManager,
  private val mainStore: MainStore,
  private val authService: MelvetixAuthService,
  private val userNotificationStore: UserNotificationStore,
  private val analyticsContext: MainAnalyticsContext,
  private val resourceProvider: ResourceProvider,
  private val navigator: Navigator,
  private val userApiClient: UserApiClient,
  locationService: LocationService
) {
  private val navigationRequestSubject: PublishSubject<NavigationRequest> = PublishSubject.create()
  /**
   * Consecutive equal locations are dropped, so subscribers react only when the location changes.
   */
  val location: Observable<Location> = locationService.observeLocation()
    .distinctUntilChanged()

  /**
   * The returned composite belongs to the caller; disposing it cancels a terms fetch that is still
   * running.
   */
  fun init(): Disposable {
    val disposable = CompositeDisposable()

    // Puts the accepted version and country from preferences into the store so the terms
    // comparison has the accepted side before any current terms arrive.
    mainStore.dispatch(
      SetAcceptedTermsOfUseAction(
        generalPrefsManager.termsOfUseAcceptedVersion,
        generalPrefsManager.termsOfUseAcceptedCountry
      )
    )

    // When preferences say no fetch is needed, the current terms stay unset and an empty composite
    // is returned.
    if (generalPrefsManager.shouldFetchTermsOfUse) {
      disposable += mainStore.run(commandFactory.newGetTermsOfUseCommand())
    }

    return disposable
  }

  fun loadUnreadCount(): Disposable {
    // Logged-out users get a no-op disposable and no count request is made.
    return if (authService.loggedIn) {
      userNotificationStore.run(LoadUnreadNotificationsCountCmd(userApiClient))
    } else {
      Disposables.empty()
    }
  }

  fun observeNavigationRequest(): Observable<NavigationRequest> {
    return navigationRequestSubject
  }

  fun observeAuthMessage(): Observable<BottomAlertMessage> {
    // The first emitted value is dropped, so a stream emitting true, false, true produces one
    // message: only a later switch to logged in shows the success alert.
    val successfulSignedInMessage = authService.observeLoggedIn()
      .skip(1)
      .filter { loggedIn -> loggedIn }
      .map {
        BottomAlertMessage(
          iconResId = R.drawable.ic_check_circle_outline_2,
          message = resourceProvider.getString(R.string.successful_signed_in)
        )
      }

    // Both session failures share the cancel icon and long duration and differ only in their
    // string; other exception types are ignored.
    val sessionExpiredMessage = authService.observeAuthException()
      .ofType(SessionExpired::class.java)
      .map { sessionEndedMessage(R.string.session_expired) }

    val sessionErrorMessage = authService.observeAuthException()
      .ofType(UnknownSessionError::class.java)
      .map { sessionEndedMessage(R.string.session_error) }

    // The three sources interleave, so messages arrive in the order their events occur.
    return Observable.merge(
      successfulSignedInMessage,
      sessionExpiredMessage,
      sessionErrorMessage
    )
  }

  fun observeUnreadNotificationCount(): Observable<Int> {
    return userNotificationStore.observeUnreadCount()
      .distinctUntilChanged()
  }

  /**
   * Ids not listed here log nothing.
   */
  fun logBottomNavTap(@IdRes navBarItemId: Int) {
    when (navBarItemId) {
      R.id.nav_destination_home -> analyticsContext.logHomeTap()
      R.id.nav_destination_map -> analyticsContext.logMapTap()
      R.id.nav_destination_search -> analyticsContext.logSearchTap()
      R.id.nav_destination_deals -> analyticsContext.logDealsTap()
      R.id.nav_destination_strain_explorer -> analyticsContext.logStrainsTap()
    }
  }

  /**
   * The third argument sets the duration to BaseTransientBottomBar.LENGTH_LONG, so session
   * problems stay visible longer than the sign-in message.
   */
  private fun sessionEndedMessage(@StringRes messageId: Int): BottomAlertMessage {
    return BottomAlertMessage(
      iconResId = R.drawable.ic_outline_cancel_24,
      message = resourceProvider.getString(messageId),
      BaseTransientBottomBar.LENGTH_LONG
    )
  }

  fun observeUpdatedTermsOfService(): Observable<Unit> {
    // Identical consecutive states are skipped so one terms change does not emit repeatedly.
    // Example: accepted version 2 in country A, current version 3 in A emits; current version 2 in
    // B emits; an empty current country emits nothing.
    return mainStore.observeState()
      .distinctUntilChanged()
      .filter {
        // Once current terms are known (their country is set), emits when they are newer than the
        // accepted ones or come from another country.
        it.currentTermsOfUseCountry.isNotEmpty() &&
          (it.acceptedTermsOfUseVersion < it.currentTermsOfUseVersion ||
            it.acceptedTermsOfUseCountry != it.currentTermsOfUseCountry)
      }
      .map { Unit }
  }
}
