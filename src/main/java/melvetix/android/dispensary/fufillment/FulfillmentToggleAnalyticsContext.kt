/*
 * Logs tap and impression events for the pickup/delivery toggle and the delivery address. Each
 * event is tagged with the screen name given when the context is built.
 */
package melvetix.android.dispensary.fufillment

import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated("Deprecated")
class FulfillmentToggleAnalyticsContext(
  override val screen: String,
  override val loggingFramework: LoggingFramework,
) : AnalyticsContext {

  /**
   * Keeps one logging framework so callers pass only a screen name for each context.
   */
  class Factory(private val loggingFramework: LoggingFramework) {
    fun create(screen: String) =
      FulfillmentToggleAnalyticsContext(
        screen = screen,
        loggingFramework = loggingFramework,
      )
  }

  /**
   * Pickup and delivery taps are logged as separate toggle events.
   */
  fun logPickupTap() {
    loggingFramework.logEvent(LogEvent.tap(screen, "toggle_pickup"))
  }

  fun logDeliveryTap() {
    loggingFramework.logEvent(LogEvent.tap(screen, "toggle_delivery"))
  }

  fun logDeliveryAddressTap() {
    loggingFramework.logEvent(LogEvent.tap(screen, "delivery_address"))
  }

  fun logDeliveryAddressValidImpression() {
    loggingFramework.logEvent(LogEvent.impression(screen, "delivery_address_valid"))
  }

  /**
   * Logged as delivery_zone_error rather than an invalid-address name, so reports must look for
   * that key.
   */
  fun logDeliveryAddressInvalidImpression() {
    loggingFramework.logEvent(LogEvent.impression(screen, "delivery_zone_error"))
  }

  fun logDeliveryAddressEmptyImpression() {
    loggingFramework.logEvent(LogEvent.impression(screen, "delivery_address_empty"))
  }

}
