/*
 * Builds the analytics payloads that InfoTierEmptyView logs: a plain target for the map tap, and a
 * target carrying the dispensary's data for card events.
 */
package melvetix.android.dispensary.menu.ui

import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.mobile.models.dispensary.Dispensary

internal object InfoTierEmptyViewAnalyticsPayloads {
  fun showMap() = AnalyticsPayloadV2("show_more_other_dispensaries")

  fun otherDispensary(dispensary: Dispensary) = AnalyticsPayloadV2(
    target = "other_dispensary",
    data = dispensary.toData().toMutableMap()
  )
}
