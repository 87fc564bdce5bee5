/*
 * Names each tap event on the main screen for analytics by passing a fixed label to logTap, which
 * comes from AnalyticsContext, for screen "main". Each method sends exactly one tap and takes no
 * arguments, so callers only choose which label is sent.
 */
package com.melvetix.android.activities.home

import melvetix.android.core.ActivitySingleton
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@ActivitySingleton
@Deprecated(message = "only used in legacy views and should not be reused")
class MainAnalyticsContext(override val loggingFramework: LoggingFramework) : AnalyticsContext {
  /**
   * Identifies these events as belonging to the main screen, alongside the label passed to logTap.
   */
  override val screen = "main"

  fun logHomeTap() {
    logTap("home")
  }

  fun logSearchTap() {
    logTap("search")
  }

  fun logDealsTap() {
    logTap("deals")
  }

  fun logStrainsTap() {
    logTap("explore_strains")
  }

  fun logLocationTap() {
    logTap("location_bar_button")
  }

  fun logAccountTap() {
    logTap("account_bar_button")
  }

  fun logMapTap() {
    logTap("map")
  }

  fun logSignOut() {
    logTap("sign_out")
  }

  fun logRateUs() {
    logTap("rate_us")
  }

  fun logHelp() {
    logTap("help")
  }
}
