/*
 * Implements UserAgentProvider by returning the same fixed string on every read.
 */
package melvetix.mobile.networking

class DefaultUserAgentProvider : UserAgentProvider {
    override val userAgent: String
        get() = "Melvetix Android"
}
