package melvetix.mobile.networking.plugins

import io.ktor.client.plugins.api.createClientPlugin
import melvetix.mobile.networking.clients.includeSessionHeader

val SessionIdHeaderPlugin = createClientPlugin("SessionIdHeaderPlugin", { SessionIdHeaderPluginConfig() }) {
    // Read once at install, so later changes to the config are not seen.
    val value = pluginConfig.sessionId
    onRequest { builder, _ ->
        if (!builder.includeSessionHeader || value.isBlank()) return@onRequest
        builder.headers.append("X-Melvetix-Id", value)
    }
}
