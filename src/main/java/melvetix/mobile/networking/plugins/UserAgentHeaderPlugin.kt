package melvetix.mobile.networking.plugins

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.HttpHeaders

val userAgentHeaderPlugin = createClientPlugin("UserAgentHeaderPlugin", { UserAgentHeaderPluginConfig() }) {
    // Captured once at install, unlike the auth token, which is fetched per request.
    val value = pluginConfig.userAgent
    onRequest { builder, _ ->
        // A User-Agent already set on the request wins over the configured one
        if (value.isBlank() || builder.headers.contains(HttpHeaders.UserAgent)) return@onRequest
        builder.headers.append(HttpHeaders.UserAgent, value)
    }
}
