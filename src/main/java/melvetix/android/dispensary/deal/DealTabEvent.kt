package melvetix.android.dispensary.deal

import melvetix.android.core.model.ext.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.MenuDeal

sealed class DealTabEvent {
  class DealClickEvent(val deal: DispensaryPromotion) : DealTabEvent(), BaseEvent {
    /**
     * Built once when the event is created. It holds the deal's data as a mutable copy under the
     * "deals" subscreen.
     */
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2(
      target = "deal",
      data = (deal.toData().filterValues { it != null } as Map<String, Any>).toMutableMap(),
      subscreen = "deals"
    )
  }

  class MenuDealClick(val menuDeal: MenuDeal) : DealTabEvent()

  /**
   * Carries no data, so one shared instance serves every time the promos carousel reaches its end.
   */
  object PromosCarouselReachedEnd : DealTabEvent()
}
