/*
 * Chooses the consumer API root for the given NetworkEnv. In PRODUCTION, a set melvetix.backend
 * system property replaces the default with that value followed by /consumer/api.
 */
package melvetix.mobile.networking.clients.internal

import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.clients.MelvetixHttpClient

class ConsumerApiClient(client: MelvetixHttpClient, env: NetworkEnv) : BaseApiClient(client) {

    override val baseUrl: String = when (env) {
        NetworkEnv.INTEGRATION -> "https://consumer-api-integration.app-backend.example/api"
        NetworkEnv.PRODUCTION -> System.getProperty("melvetix.backend")?.let { "$it/consumer/api" } ?: "https://consumer-api.app-backend.example/api"
        NetworkEnv.SANDBOX -> "https://consumer-api-sandbox.app-backend.example/api"
    }
}
