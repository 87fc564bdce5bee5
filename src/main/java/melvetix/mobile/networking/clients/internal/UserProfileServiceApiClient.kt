/*
 * Picks the user profile service base URL for each network environment. This client defines no
 * requests of its own.
 */
package melvetix.mobile.networking.clients.internal

import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.clients.MelvetixHttpClient

internal class UserProfileServiceApiClient(
    client: MelvetixHttpClient,
    env: NetworkEnv,
) : BaseApiClient(client) {

    override val baseUrl: String = when (env) {
        NetworkEnv.SANDBOX -> "https://user-profile-service-sandbox.corp-dev.example"
        NetworkEnv.INTEGRATION -> "https://user-profile-service-integration.corp-dev.example"
        // If melvetix.backend is set to X, production uses X/user-profile. If it is unset, the
        // fixed host is used.
        NetworkEnv.PRODUCTION -> System.getProperty("melvetix.backend")?.let { "$it/user-profile" } ?: "https://user-profile-service.corp.example"
    }
}
