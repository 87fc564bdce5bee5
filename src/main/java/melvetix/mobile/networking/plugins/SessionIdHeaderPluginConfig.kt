package melvetix.mobile.networking.plugins

class SessionIdHeaderPluginConfig {
    /**
     * Left blank, no X-Melvetix-Id header is added.
     */
    var sessionId: String = ""
}
