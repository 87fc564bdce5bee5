package melvetix.mobile.ui.analytics

class AnalyticsContext(
    val screen: String,
    private val client: AnalyticsClient,
) {
    /**
     * Logs an event, adding the screen to its parameters.
     */
    fun logEvent(event: AnalyticsEvent) {
        val params = event.params.toMutableMap()
        // The map is copied first so the event's own params stay unchanged. This key replaces any
        // 'screen' the event already carries.
        params["screen"] = screen
        client.logEvent(event.name, params)
    }
}
