/*
 * Tags analytics sent through the given logging framework with the screen name "notifications",
 * and defines a target key constant for dispensary updates.
 */
package melvetix.android.userNotifications

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated(
  message = "We should use default EventsTracker implementation"
)
class NotificationCenterAnalyticsContext(
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  override val screen = "notifications"

  object Keys {
    const val TARGET_DISPENSARY_UPDATE = "dispensary_update"
  }

}
