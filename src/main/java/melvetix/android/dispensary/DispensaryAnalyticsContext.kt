/*
 * Logs analytics events for the dispensary screen under the screen name "dispensary". Its tap and
 * impression helpers call the logTap and logImpression methods that AnalyticsContext provides. The
 * event data comes from extras(), which turns the dispensary in the store's current state into a
 * map. logDirectionsTap and logSubpage pass those extras explicitly, and the other helpers pass
 * only an event name.
 */
package melvetix.android.dispensary

import melvetix.android.core.FragmentSingleton
import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.dispensary.core.DispensaryStore

@Deprecated("DispensaryAnalyticsContext is deprecated")
@FragmentSingleton
class DispensaryAnalyticsContext(
  private val store: DispensaryStore,
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  override val screen = "dispensary"

  /**
   * Reads the store state on every call, so each event carries the dispensary held at logging
   * time, not at construction.
   */
  override fun extras(): Map<String, Any> {
    return store.state.dispensary.toData()
  }

  fun logDirectionsTap() {
    logTap("directions", extras())
  }

  fun logSubpage(
    page: String,
    position: Int
  ) {
    // Copies the extras into a new mutable map so the subpage keys can be added. For example, page
    // "menu" at position 0 adds "view" to "menu" and "tab_position" to 0.
    val data = extras().toMutableMap()
    data[SUBPAGE_VIEW] = page
    data["tab_position"] = position
    logImpression("tab", data)
  }

  fun logShareTap() {
    logTap("dispensary share")
  }

  fun logFavoriteTap() {
    logTap("dispensary favorite")
  }

  fun logCallTap() {
    logTap("phone")
  }

  fun logScheduleTap() {
    logTap("hours")
  }

  fun logOrderingInfoTap() {
    logTap("ordering_info")
  }

  fun logClaimBusinessTap() {
    logTap("claim_business")
  }

  fun logUberEgressTap() {
    logTap("uber_egress")
  }

  fun logUberEgressImpression() {
    logImpression("uber_egress")
  }

  fun logMelvetixListWinnerTap() {
    logTap("melvetix_list_winner_info")
  }
}
