package melvetix.mobile.ui.analytics

/**
 * Logs analytics events, depending on the implementation.
 */
interface AnalyticsClient {
    /**
     * Logs an analytics event.
     *
     * @param name The event name.
     * @param params The event's parameters.
     */
    fun logEvent(name: String, params: Map<String, Any>)
}
