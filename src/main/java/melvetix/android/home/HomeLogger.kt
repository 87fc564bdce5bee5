/*
 * Records a single named analytics event for a location header tap through the injected logging
 * framework.
 */
package melvetix.android.home

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.logEvent

class HomeLogger(
    private val loggingFramework: LoggingFramework,
) {
    fun logLocationTap() {
        loggingFramework.logEvent(LOCATION_TAP)
    }
}

private const val LOCATION_TAP = "header_tap_location"
