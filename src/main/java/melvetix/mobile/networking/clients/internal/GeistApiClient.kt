/*
 * Client for the SSO service, with one call that posts to /user/cookie after
 * setIncludeAuthHeader(true). It decodes the reply as a UserCookiesEnvelopeDTO and maps it with
 * toUserCookies. As in the other clients, the melvetix.backend system property can redirect the
 * production base URL.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.call.body
import melvetix.mobile.networking.NetworkEnv
import melvetix.mobile.networking.clients.MelvetixHttpClient
import melvetix.mobile.networking.clients.setIncludeAuthHeader
import melvetix.mobile.networking.models.user.UserCookiesEnvelopeDTO
import melvetix.mobile.networking.models.user.toUserCookies

class GeistApiClient(client: MelvetixHttpClient, env: NetworkEnv) : BaseApiClient(client) {

    override val baseUrl: String = when (env) {
        NetworkEnv.INTEGRATION -> "https://sso-integration.app-backend.example/api"
        NetworkEnv.PRODUCTION -> System.getProperty("melvetix.backend")?.let { "$it/sso/api" } ?: "https://sso.app-backend.example/api"
        NetworkEnv.SANDBOX -> "https://sso-sandbox.app-backend.example/api"
    }

    /**
     * No body is sent. The JSON content type is still set because this is a POST.
     */
    suspend fun getUserCookies() =
        post("/user/cookie") {
            setIncludeAuthHeader(true)
        }.body<UserCookiesEnvelopeDTO>().toUserCookies()
}
