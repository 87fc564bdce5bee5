/*
 * Events from the dispensary menu. A menu item click carries the item together with the analytics
 * payload to log with it.
 */
package melvetix.android.dispensary.menu

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.mobile.models.menu.MenuItem

sealed class MenuEvent {
  class MenuItemClickEvent(val menuItem: MenuItem, override val analyticsPayload: AnalyticsPayloadV2) : MenuEvent(), BaseEvent
}
