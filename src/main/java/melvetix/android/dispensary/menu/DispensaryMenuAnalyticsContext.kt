/*
 * Sends the dispensary menu screen's analytics events through the logging framework. It uses the
 * logTap and logImpression helpers inherited from AnalyticsContext, tagged with this screen's
 * name. It also builds the analytics payload for sponsored brand menu item cards, reading the
 * current dispensary from the shared DispensaryStore when the payload is built.
 */
package melvetix.android.dispensary.menu

import java.util.LinkedHashMap
import java.util.Locale

import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.product.Product

/**
 * Logs analytics related to DispensaryMenuFragment
 */
@Deprecated("Migrate to AnalyticsContextJava")
class DispensaryMenuAnalyticsContext(
  override val loggingFramework: LoggingFramework,
  private val dispensaryStore: DispensaryStore
) : AnalyticsContext {
  override val screen: String = "dispensary_menu"

  fun logSearchQuery(query: String) {
    // The screen name fills both of the first two arguments of the search event.
    loggingFramework.logEvent(LogEvent.search(screen, screen, query))
  }

  fun logClearSearchQuery(query: String) {
    logTap(
      "clear_search",
      mapOf("query" to query)
    )
  }

  fun logFilterTap() {
    logTap("filter", extras())
  }

  fun logMenuEmptyStateImpression() {
    logImpression("menu_empty_state")
  }

  fun logMenuTypeButtonClick(currentMenuType: MenuType) {
    logTap("menu_type_button", mapOf("current_menu_type" to currentMenuType.name.lowercase(Locale.US)))
  }

  fun logSortTap() {
    logTap("sort")
  }

  fun brandSponsoredMenuItemAnalyticsPayload(menuItem: MenuItem, brand: Brand, position: Int): AnalyticsPayloadV2 {
    // LinkedHashMap keeps insertion order, so the payload lists its fields in the order they are
    // set below.
    val analyticsMap: MutableMap<String, Any> = LinkedHashMap()

    analyticsMap["category"] = "Sponsored Menu Item Card"
    analyticsMap["label"] = "Menu Merch Card"
    analyticsMap["menuItemId"] = menuItem.id
    analyticsMap["brandId"] = brand.id
    analyticsMap["carouselSlot"] = position
    // The product id is added only when the product is not Product.NONE, so otherwise the key is
    // absent rather than holding that value's id.
    if (menuItem.product != Product.NONE) {
      analyticsMap["productId"] = menuItem.product.id
    }
    // The dispensary is read from the store at call time, and its id is included only when it is
    // not Dispensary.NONE.
    if (dispensaryStore.state.dispensary != Dispensary.NONE) {
      analyticsMap["dispensary_id"] = dispensaryStore.state.dispensary.id
    }

    return AnalyticsPayloadV2("menu_item", analyticsMap)
  }
}
