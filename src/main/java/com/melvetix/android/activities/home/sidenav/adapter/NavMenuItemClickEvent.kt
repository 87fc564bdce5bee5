/*
 * Wraps a clicked NavMenuAction as an event whose analytics payload is that action's analytics
 * target.
 */
package com.melvetix.android.activities.home.sidenav.adapter

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.nav.NavMenuAction

class NavMenuItemClickEvent(
  val menuItem: NavMenuAction
) : BaseEvent {
  override val analyticsPayload = AnalyticsPayloadV2(menuItem.analyticsTarget)
}
