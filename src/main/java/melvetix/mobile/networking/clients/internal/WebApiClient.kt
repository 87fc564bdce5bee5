/*
 * Picks the web API base URL for each network environment. Every fixed host ends in /api.
 */
package melvetix.mobile.networking.clients.internal

import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.clients.MelvetixHttpClient

internal class WebApiClient(
    client: MelvetixHttpClient,
    env: NetworkEnv,
) : BaseApiClient(client) {

    override val baseUrl: String = when (env) {
        NetworkEnv.SANDBOX -> "https://www-sandbox.corp-dev.example/api"
        NetworkEnv.INTEGRATION -> "https://www-integration.corp-dev.example/api"
        // A set melvetix.backend property overrides production by appending /web/api to its value.
        NetworkEnv.PRODUCTION -> System.getProperty("melvetix.backend")?.let { "$it/web/api" } ?: "https://www.corp.example/api"
    }
}
