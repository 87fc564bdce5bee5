/*
 * Defines the clicks on the deal-details screen as a sealed set, so handlers can match each case.
 * Each event carries the dispensary or promotion that was clicked and, as a BaseEvent, an
 * analytics payload with a fixed event name.
 */
package melvetix.android.deals.details

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

internal sealed class DealDetailsEvent {

  class ViewDispensaryClick(val dispensary: Dispensary) : DealDetailsEvent(), BaseEvent {
    /**
     * Each instance builds its own payload when it is created, and the event name describes the
     * action rather than repeating the class name.
     */
    override val analyticsPayload = AnalyticsPayloadV2("view_location")
  }

  class DispensaryDirectionsClick(val dispensary: Dispensary) : DealDetailsEvent(), BaseEvent {
    override val analyticsPayload = AnalyticsPayloadV2("location_address")
  }

  class RelatedDealClick(val deal: DispensaryPromotion) : DealDetailsEvent(), BaseEvent {
    override val analyticsPayload = AnalyticsPayloadV2("related_deal")
  }

}
