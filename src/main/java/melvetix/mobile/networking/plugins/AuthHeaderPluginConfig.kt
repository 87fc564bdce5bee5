/*
 * Holds the suspending token source the auth header plugin calls per request.
 */
package melvetix.mobile.networking.plugins

class AuthHeaderPluginConfig {
    var accessTokenHandler: (suspend () -> String?)? = null
}
