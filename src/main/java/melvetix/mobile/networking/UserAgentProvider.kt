/*
 * Exposes one read-only user agent string for implementations to supply.
 */
package melvetix.mobile.networking

interface UserAgentProvider {
    val userAgent: String
}
