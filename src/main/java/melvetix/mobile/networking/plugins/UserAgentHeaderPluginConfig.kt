/*
 * Holds the User-Agent value; left blank, the plugin adds none.
 */
package melvetix.mobile.networking.plugins

class UserAgentHeaderPluginConfig {
    var userAgent: String = ""
}
