/*
 * Sends analytics events for the delivery address capture screen. Each tap or impression is logged
 * under one fixed target name, using the screen name and logging framework that AnalyticsContext
 * requires.
 */
package melvetix.android.delivery.address

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationError

@Deprecated("to be replaced by lifecycle compliant version")
class DeliveryAddressFormAnalyticsContext(
    override val loggingFramework: LoggingFramework
) : AnalyticsContext {

    override val screen = "delivery_address_capture"

    fun logStreetAddressTap() {
        logTap(target = "street_address")
    }

    fun logApartmentNumberTap() {
        logTap(target = "apartment_number")
    }

    fun logConfirmAddressTap() {
        logTap(target = "confirm_address")
    }

    /**
     * Maps each validation error type to its own impression target, so an empty address and a
     * delivery zone error are counted apart. Any other error type logs nothing.
     */
    fun logValidationErrorImpression(error: DeliveryAddressValidationError) {
        when (error) {
            is DeliveryAddressValidationError.EmptyAddressError -> logImpression(target = "validation_error")
            is DeliveryAddressValidationError.DeliveryZoneError -> logImpression(target = "delivery_zone_error")
        }
    }
}
