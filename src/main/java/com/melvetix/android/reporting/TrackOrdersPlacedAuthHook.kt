/*
 * On login, records how many orders the user has placed as the ORDERS_PLACED user property.
 * onLoggedIn asks ReservationsApiClient for reservations, passing 1 and 0. It then hands the
 * response's totalCount to setOrdersPlaced, which stores it as a string. A failed request is only
 * logged and leaves the property as it was.
 */
package com.melvetix.android.reporting

import android.content.Context
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import melvetix.android.core.auth.v2.AuthHook
import melvetix.android.core.model.user.User
import melvetix.android.core.network.clients.ReservationsApiClient
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.UserPropertyKey
import melvetix.mobile.logging.Logger
import toothpick.Toothpick

class TrackOrdersPlacedAuthHook(
  context: Context
) : AuthHook {
  @Inject
  lateinit var loggingFramework: LoggingFramework

  @Inject
  lateinit var reservationsApiClient: ReservationsApiClient

  private val logger = Logger.withContext(TrackOrdersPlacedAuthHook::class.java.simpleName)

  init {
    Toothpick.inject(this, Toothpick.openScope(context))
  }

  override fun onLoggedIn(user: User) {
    // Only totalCount is read from the response, not the returned items. For example, a total of
    // 12 is stored as "12".
    reservationsApiClient.getReservationsV2(1, 0)
        .subscribeBy(
            onError = {
              logger.error("Failed to load order count for analytics", it)
            },
            onSuccess = { response ->
              setOrdersPlaced(response.totalCount)
            })
  }

  private fun setOrdersPlaced(count: Int) {
    loggingFramework.setUserProperty(UserPropertyKey.ORDERS_PLACED, count.toString())
  }
}
