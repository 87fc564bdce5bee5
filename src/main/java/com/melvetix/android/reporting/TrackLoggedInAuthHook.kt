/*
 * Keeps the LOGGED_IN user property in step with the auth state. It sets the property to "true" on
 * login and "false" on logout, through the LoggingFramework injected from the context's Toothpick
 * scope.
 */
package com.melvetix.android.reporting

import android.content.Context
import javax.inject.Inject
import melvetix.android.core.auth.v2.AuthHook
import melvetix.android.core.model.user.User
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.UserPropertyKey
import toothpick.Toothpick

class TrackLoggedInAuthHook(
  context: Context
) : AuthHook {
  @Inject
  lateinit var loggingFramework: LoggingFramework

  /**
   * Injection runs in the constructor, so the context's scope must already bind LoggingFramework
   * when the hook is created.
   */
  init {
    Toothpick.inject(this, Toothpick.openScope(context))
  }

  override fun onLoggedIn(user: User) {
    loggingFramework.setUserProperty(UserPropertyKey.LOGGED_IN, "true")
  }

  override fun onLoggedOut() {
    loggingFramework.setUserProperty(UserPropertyKey.LOGGED_IN, "false")
  }
}
