/*
 * Logs the photo screen's single analytics event: an initiate_zoom on the image target, under the
 * fixed menu_item_photo screen name, sent through the injected logging framework.
 */
package melvetix.android.dispensary.menu.itemdetail

import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated("")
class MenuItemPhotoDetailAnalyticsContext(
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  override val screen: String = "menu_item_photo"

  fun logInitiateZoom() {
    val logEvent = LogEvent.create(
      "initiate_zoom",
      screen,
      "image"
    )
    loggingFramework.logEvent(logEvent)
  }
}
