/*
 * Adds a Bearer Authorization header to requests flagged by getIncludeAuthHeader, calling
 * accessTokenHandler anew on each request.
 */
package melvetix.mobile.networking.plugins

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.HttpHeaders
import melvetix.mobile.networking.clients.getIncludeAuthHeader

val authHeaderPlugin = createClientPlugin("AuthHeaderPlugin", { AuthHeaderPluginConfig() }) {
    val provider = pluginConfig.accessTokenHandler
    onRequest { builder, _ ->
        if (!builder.getIncludeAuthHeader()) return@onRequest

        // No handler, a null token or a blank one means no header.
        val accessToken = provider?.invoke().orEmpty()
        if (accessToken.isNotBlank()) {
            builder.headers.append(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }
}
