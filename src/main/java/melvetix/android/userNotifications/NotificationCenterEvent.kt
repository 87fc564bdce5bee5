/*
 * Defines the notification center's analytics events as a sealed hierarchy. Each subtype builds
 * its AnalyticsPayloadV2 once, when it is constructed, from a target name and an optional data
 * map.
 */
package melvetix.android.userNotifications

import melvetix.android.core.model.user.toAnalyticsData
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.mobile.models.user.UserNotification

sealed class NotificationCenterEvent : BaseEvent {
  class NotificationClick(val notification: UserNotification) : NotificationCenterEvent() {
    override val analyticsPayload = AnalyticsPayloadV2(
        target = "notification",
        data = notification.toAnalyticsData().toMutableMap()
    )
  }

  object FindStoresClick : NotificationCenterEvent() {
    override val analyticsPayload = AnalyticsPayloadV2("find_stores")
  }

  data class TopicToggleChanged(
    val topic: String,
    val isEnabled: Boolean
  ) : NotificationCenterEvent() {
    /**
     * Known topic ids map to fixed target names, and some of them are renamed: "marketing-updates"
     * becomes "marketing_notifications_toggle". Any other topic keeps its raw id plus "_toggle",
     * so "promo-x" gives "promo-x_toggle".
     */
    override val analyticsPayload = AnalyticsPayloadV2(
        target = when (topic) {
          "marketing-updates" -> "marketing_notifications_toggle"
          "order-status" -> "order_status_toggle"
          "dispensary-updates" -> "dispensary_notifications_toggle"
          "reorder" -> "reorder_toggle"
          "stale-cart" -> "stale_cart_toggle"
          else -> "${topic}_toggle"
        },
        data = mutableMapOf<String, Any>("enabled" to isEnabled)
    )
  }
}
