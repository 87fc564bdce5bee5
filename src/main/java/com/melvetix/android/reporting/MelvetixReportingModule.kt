/*
 * Binds the reporting types in a Toothpick module, as singletons in scope: LoggingFramework comes
 * from LoggingFrameworkProvider, and AnalyticsClient comes from an inline provider. Both providers
 * read the scope only when called, so FirebaseAnalytics and the other dependencies must be bound
 * there by the time the first instance is requested.
 */
package com.melvetix.android.reporting

import com.google.firebase.analytics.FirebaseAnalytics
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.ui.analytics.DebugAnalyticsClient
import melvetix.android.core.ui.analytics.FirebaseAnalyticsClient
import melvetix.mobile.ui.analytics.AnalyticsClient
import melvetix.mobile.ui.analytics.CompositeAnalyticsClient
import toothpick.Scope
import toothpick.config.Module

class MelvetixReportingModule(
  scope: Scope,
  isDebugEnabled: Boolean
) : Module() {
  init {
    bind(LoggingFramework::class.java).toProviderInstance(LoggingFrameworkProvider(
        scope, isDebugEnabled)
    ).providesSingletonInScope()

    // With debug on, events go through a composite to both the Firebase client and the debug
    // client. Otherwise they go only to Firebase.
    bind(AnalyticsClient::class.java).toProviderInstance {
      if (isDebugEnabled) {
        CompositeAnalyticsClient(listOf(
            FirebaseAnalyticsClient(scope.getInstance(FirebaseAnalytics::class.java)),
            DebugAnalyticsClient())
        )
      } else {
        FirebaseAnalyticsClient(scope.getInstance(FirebaseAnalytics::class.java))
      }
    }.providesSingletonInScope()
  }
}
