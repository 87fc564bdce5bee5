/*
 * Review-tab events build their analytics payload from a target name and data map, tagged with the
 * "reviews" section.
 */
package melvetix.android.dispensary.reviews

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent

interface ReviewTabBaseEvent : BaseEvent {
  val analyticsTarget: String
  /**
   * Defaults to no extra data.
   */
  val analyticsData: Map<String, Any> get() = mutableMapOf()
  /**
   * Rebuilt on each read.
   */
  override val analyticsPayload: AnalyticsPayloadV2
    get() = AnalyticsPayloadV2(analyticsTarget, analyticsData.toMutableMap(), "reviews")
}
