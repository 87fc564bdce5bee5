package melvetix.android.core.ui.analytics

import melvetix.mobile.logging.Logger
import melvetix.mobile.ui.analytics.AnalyticsClient

/**
 * Writes each event to the log, for debug builds.
 */
class DebugAnalyticsClient : AnalyticsClient {
    private val logger = Logger.withContext("DebugAnalyticsClient")

    override fun logEvent(name: String, params: Map<String, Any>) {
        logger.debug("$name $params")
    }
}
