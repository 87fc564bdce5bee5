/*
 * Builds product-detail analytics events and sends each one through the injected LoggingFramework
 * as soon as it is created, holding no other state. Tap and impression events are tagged with the
 * menu_item_detail screen. The page view instead uses the productdetail_open event name and merges
 * in dispensary data and item data taken from the current MenuItemState.
 */
package melvetix.android.dispensary.menu.itemdetail

import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.model.menu.toAnalyticsData
import melvetix.android.core.reporting.analytics.AnalyticsEvents
import melvetix.android.core.reporting.analytics.AnalyticsPayload
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.dispensary.menu.itemdetail.store.MenuItemState
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.toAnalyticsData as toMenuItemAnalyticsData

private const val PAGE_VIEW = "productdetail_open"

private const val VALUE_SCREEN = "menu_item_detail"

class ProductDetailLogger(
  private val loggingFramework: LoggingFramework,
) {

  fun logPageView(menuItemState: MenuItemState) {
    loggingFramework.logEvent(event(menuItemState))
  }

  /**
   * The item id is sent as a string inside an impression event, not a tap.
   */
  fun logMenuItemStrainImpression(menuItem: MenuItem) {
    loggingFramework.logEvent(
      AnalyticsPayload(
        screen = VALUE_SCREEN,
        target = "strain_info",
        id = menuItem.id.toString()
      ).toImpressionEvent()
    )
  }

  fun logImageTap(menuItem: MenuItem) {
    val event = LogEvent.tap(
      screen = VALUE_SCREEN,
      target = "image",
      data = menuItem.toMenuItemAnalyticsData()
    )
    loggingFramework.logEvent(event)
  }

  fun logOfferTap(offer: MenuDeal) {
    val event = LogEvent.tap(
      screen = VALUE_SCREEN,
      target = "offer",
      data = offer.toAnalyticsData()
    )
    loggingFramework.logEvent(event)
  }

  fun logAllOffersTap() {
    val event = LogEvent.tap(
      screen = VALUE_SCREEN,
      target = "all_offers"
    )
    loggingFramework.logEvent(event)
  }

  /**
   * Dispensary fields are added first, then the menu item fields, into one page-view event.
   */
  private fun event(menuItemState: MenuItemState): LogEvent {
    val data = menuItemState.data
    return LogEvent.create(PAGE_VIEW).apply {
      putAll(data.dispensary.toData())
      putAll(data.toMenuItemAnalyticsData())
    }
  }

  fun logAvailableForPickupTap(menuItem: MenuItem, variantId: Long? = null) {
    val menuItemData = menuItem.toMenuItemAnalyticsData()
    // variant_id is appended only when given; for example, variantId 42 adds the pair variant_id
    // to 42, while null sends the item data unchanged.
    val extraData =
      if (variantId == null) menuItemData else menuItemData.plus("variant_id" to variantId)
    val event = AnalyticsEvents.tapAddToCartOnWeb(
      VALUE_SCREEN,
      extraData
    )
    loggingFramework.logEvent(event)
  }
}
