/*
 * Typed Ktor attribute keys for per-request auth-header and session-header flags and a cache
 * lifetime in milliseconds.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.util.AttributeKey

internal object AttributeKeys {

    val includeAuthHeader = AttributeKey<Boolean>("includeAuthHeader")
    val includeSessionHeader = AttributeKey<Boolean>("includeSessionHeader")
    val cacheTTLMillis = AttributeKey<Long>("cacheTTLMillis")

}
