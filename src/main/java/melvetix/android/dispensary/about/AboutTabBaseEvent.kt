/*
 * Gives every about-tab event an analytics payload tagged with the about subscreen, built from its
 * target and data.
 */
package melvetix.android.dispensary.about

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent

sealed interface AboutTabBaseEvent : BaseEvent {
  override val analyticsPayload: AnalyticsPayloadV2
    get() = AnalyticsPayloadV2(
      target = analyticsTarget,
      data = analyticsData.toMutableMap(),
      subscreen = "about"
    )

  /**
   * Empty unless overridden.
   */
  val analyticsData: Map<String, Any>
    get() = mutableMapOf()

  val analyticsTarget: String
}
