/*
 * Contract for the OAuth endpoints, client id and redirect deep link.
 */
package melvetix.android.core.config.subconfig

interface OAuthConfig {
    val melvetixAuthUrl: String
    val melvetixClientId: String
    val melvetixRedirectDeeplink: String
    val melvetixTokenUrl: String
}
