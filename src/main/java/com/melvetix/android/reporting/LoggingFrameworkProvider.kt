/*
 * Builds the app's LoggingFramework from a Toothpick scope. It pulls the id stores, the prefs
 * manager and the Firebase and OneSignal frameworks out of the scope, and collects the frameworks
 * into a list. That list and the other dependencies are wrapped in one LoggingFrameworkImpl. The
 * debug flag both adds an on-device DebugLoggingFramework to the list and is passed on to the
 * wrapper.
 */
package com.melvetix.android.reporting

import javax.inject.Provider
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.reporting.analytics.DebugLoggingFramework
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.LoggingFrameworkImpl
import melvetix.android.core.reporting.analytics.OneSignalLoggingFramework
import melvetix.android.core.reporting.analytics.SessionIdStore
import melvetix.android.core.reporting.analytics.firebase.FirebaseLoggingFramework
import toothpick.Scope

class LoggingFrameworkProvider(
    private val scope: Scope,
    private val isDebugEnabled: Boolean
) : Provider<LoggingFramework> {
  /**
   * Each call resolves its dependencies afresh and builds a new wrapper. The binding in
   * MelvetixReportingModule marks it as a singleton in scope, so that binding is what limits it to
   * one instance.
   */
  override fun get(): LoggingFramework {
    val melvetixIdStore = scope.getInstance(MelvetixIdStore::class.java)
    val sessionIdStore = scope.getInstance(SessionIdStore::class.java)
    val generalPrefsManager = scope.getInstance(GeneralPrefsManager::class.java)

    val firebaseLoggingFramework = scope.getInstance(FirebaseLoggingFramework::class.java)
    val oneSignalLoggingFramework = scope.getInstance(OneSignalLoggingFramework::class.java)

    // The list is filled in a fixed order: the debug framework first when enabled, then Firebase,
    // then OneSignal. For example, with debug off it holds two entries.
    val loggingFrameworks = arrayListOf<LoggingFramework>()

    // On-device logging only in debug builds
    if (isDebugEnabled) {
      loggingFrameworks += DebugLoggingFramework()
    }

    loggingFrameworks += firebaseLoggingFramework
    loggingFrameworks += oneSignalLoggingFramework

    return LoggingFrameworkImpl(
        melvetixIdStore,
        sessionIdStore,
        generalPrefsManager,
        loggingFrameworks,
        isDebugEnabled
    )
  }
}
