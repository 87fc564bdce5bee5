package melvetix.android.delivery.address

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationError

@Deprecated("to be replaced by lifecycle compliant version")
class DeliveryAddressFormAnalyticsContext(
    override val loggingFramework: LoggingFramework
) : AnalyticsContext {

    /**
     * Screen name this context reports, shared by every tap and impression below.
     */
    override val screen = "delivery_address_capture"

    fun logStreetAddressTap() {
        logTap(eventName = "street_address")
    }

    fun logApartmentNumberTap() {
        logTap(eventName = "apartment_number")
    }

    fun logConfirmAddressTap() {
        logTap(eventName = "confirm_address")
    }

    /**
     * Empty addresses log the generic validation_error name; only delivery-zone failures get their
     * own event name.
     */
    fun logValidationErrorImpression(error: DeliveryAddressValidationError) {
        when (error) {
            is DeliveryAddressValidationError.EmptyAddressError -> logImpression(eventName = "validation_error")
            is DeliveryAddressValidationError.DeliveryZoneError -> logImpression(eventName = "delivery_zone_error")
        }
    }
}
