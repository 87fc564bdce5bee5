/*
 * Reports the user's email to the logging framework only for staff accounts and clears it for
 * everyone else. On logout the email is always set to null.
 */
package com.melvetix.android.reporting

import android.content.Context
import javax.inject.Inject
import melvetix.android.core.auth.v2.AuthHook
import melvetix.android.core.model.user.User
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.setUserEmail
import toothpick.Toothpick

class TrackMelvetixUserAuthHook(
  context: Context
) : AuthHook {
  @Inject
  lateinit var loggingFramework: LoggingFramework

  init {
    Toothpick.inject(this, Toothpick.openScope(context))
  }

  override fun onLoggedIn(user: User) {
    if (!user.email.isBlank() && user.email.endsWith("@staff.example")) {
      loggingFramework.setUserEmail(user.email)
    } else {
      loggingFramework.setUserEmail(null)
    }
  }

  override fun onLoggedOut() {
    loggingFramework.setUserEmail(null)
  }
}
