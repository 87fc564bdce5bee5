/*
 * Adds an X-Melvetix-Id header carrying the configured session id to requests flagged by
 * getIncludeSessionHeader.
 */
package melvetix.mobile.networking.plugins

import io.ktor.client.plugins.api.createClientPlugin
import melvetix.mobile.networking.clients.getIncludeSessionHeader

val sessionIdHeaderPlugin = createClientPlugin("SessionIdHeaderPlugin", { SessionIdHeaderPluginConfig() }) {
    // Read once when the plugin is installed.
    val value = pluginConfig.sessionId
    onRequest { builder, _ ->
        if (!builder.getIncludeSessionHeader() || value.isBlank()) return@onRequest
        builder.headers.append("X-Melvetix-Id", value)
    }
}
