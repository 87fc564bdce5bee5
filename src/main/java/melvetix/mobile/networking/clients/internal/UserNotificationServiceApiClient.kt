/*
 * Picks the user notification service base URL for each network environment and fetches the
 * default push subscription settings. In production, a set melvetix.backend system property
 * replaces the fixed host with that value plus /user-notifications.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.call.body
import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.clients.MelvetixHttpClient
import melvetix.mobile.networking.models.user.PushSubscriptionSettingsDTO
import melvetix.mobile.networking.models.user.toPushSubscriptionSettings

internal class UserNotificationServiceApiClient(
    client: MelvetixHttpClient,
    env: NetworkEnv,
) : BaseApiClient(client) {

    override val baseUrl: String = when (env) {
        NetworkEnv.SANDBOX -> "https://user-notification-service-sandbox.corp-dev.example"
        NetworkEnv.INTEGRATION -> "https://user-notification-service-integration.corp-dev.example"
        NetworkEnv.PRODUCTION -> System.getProperty("melvetix.backend")?.let { "$it/user-notifications" } ?: "https://user-notification-service.corp.example"
    }

    /**
     * Sends GET /v2/settings through the inherited get, decodes the body as the DTO, then maps it
     * to the settings model.
     */
    suspend fun getDefaultSubscriptionSettings() =
        get("/v2/settings").call.body<PushSubscriptionSettingsDTO>().toPushSubscriptionSettings()
}
