package melvetix.mobile.ui.analytics

/**
 * Composite analytics client that delegates to other instances.
 */
class CompositeAnalyticsClient(
    val clients: List<AnalyticsClient>,
) : AnalyticsClient {

    override fun logEvent(name: String, params: Map<String, Any>) {
        // Clients are called in list order, and an exception from one stops the rest.
        clients.forEach { client ->
            client.logEvent(name, params)
        }
    }
}
