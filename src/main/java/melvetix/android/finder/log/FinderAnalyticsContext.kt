/*
 * Sends finder-screen analytics events: each public method turns one UI interaction into a call to
 * the inherited logTap or logImpression, passing a fixed target string, optional data and, for map
 * events, the "map" subscreen. The screen name is always "finder". Values and Keys hold strings
 * that several calls share. The class keeps no state of its own beyond the logging framework it is
 * given.
 */
package melvetix.android.finder.log

import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.android.core.model.finder.FinderDisplayMode
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.RetailType

@Deprecated("")
class FinderAnalyticsContext(override val loggingFramework: LoggingFramework) : AnalyticsContext {

  override val screen: String = "finder"

  object Values {
    const val TARGET_DISPENSARY_CARD = "dispensary_card"
    const val SUBSCREEN_LIST = "list"
    const val SUBSCREEN_MAP = "map"
  }

  object Keys {
    const val KEY_RETAIL_TYPE = "retail_type"
  }

  /**
   * The tab's retail type is sent as data under "retail_type", using the string from
   * retailType.key().
   */
  fun logTabImpression(retailType: RetailType) {
    logImpression(
      target = "tab",
      data = mapOf(Keys.KEY_RETAIL_TYPE to retailType.key())
    )
  }

  fun logBannerAdTap(ad: FinderBannerAd) {
    logTap(
      target = "banner_ad",
      data = ad.toData()
    )
  }

  fun logBannerAdImpression(ad: FinderBannerAd) {
    logImpression(
      target = "banner_ad",
      data = ad.toData()
    )
  }

  /**
   * The map events below all pass the "map" subscreen, so the same dispensary card target can be
   * told apart from taps made elsewhere.
   */
  fun logMapMarkerTap(dispensary: Dispensary) {
    logTap(
      target = "map_marker",
      data = dispensary.toData(),
      subscreen = Values.SUBSCREEN_MAP
    )
  }

  fun logMapDispensaryCardImpression(dispensary: Dispensary) {
    logImpression(
      target = Values.TARGET_DISPENSARY_CARD,
      data = dispensary.toData(),
      subscreen = Values.SUBSCREEN_MAP
    )
  }

  fun logMapDispensaryCardTap(dispensary: Dispensary) {
    logTap(
      target = Values.TARGET_DISPENSARY_CARD,
      data = dispensary.toData(),
      subscreen = Values.SUBSCREEN_MAP
    )
  }

  /**
   * The target is built from the enum constant's name, so a constant named LIST would log
   * "display_mode_list". Renaming a constant changes the logged target.
   */
  fun logDisplayModeTap(targetDisplayMode: FinderDisplayMode) {
    logTap(
      target = "display_mode_" + targetDisplayMode.name.lowercase(),
      subscreen = Values.SUBSCREEN_MAP
    )
  }

  /**
   * No data or subscreen is passed, so logTap's defaults apply.
   */
  fun logClearFiltersFooterTap() {
    logTap(target = "reset_filter_footer")
  }
}
