package melvetix.mobile.networking.clients

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import melvetix.mobile.networking.clients.internal.AttributeKeys

/** Make a request to a server, pass a lambda to further customize builder (such as adding body content) */
suspend fun MelvetixHttpClient.sendRequest(
    url: Url,
    method: HttpMethod,
    builder: (HttpRequestBuilder.() -> Unit)? = null
): HttpResponse {
    return this.request(
        HttpRequestBuilder().apply {
            this.url(url)
            this.method = method
            // Runs after url and method are set, so the caller's builder can override either of
            // them.
            builder?.invoke(this)
        }
    )
}

/** Toggles whether to include the auth header in outgoing requests, default is `false` */
fun HttpRequestBuilder.setIncludeAuthHeader(include: Boolean) {
    this.attributes.put(AttributeKeys.includeAuthHeader, include)
}

fun HttpRequestBuilder.getIncludeAuthHeader(): Boolean {
    // Reads false when the attribute was never put on this request.
    return this.attributes.getOrNull(AttributeKeys.includeAuthHeader) ?: false
}

fun HttpRequestBuilder.getIncludeSessionHeader(): Boolean {
    // Reads false unless some code puts includeSessionHeader on the request.
    return this.attributes.getOrNull(AttributeKeys.includeSessionHeader) ?: false
}

/**
 * Requests to cache the outbound response for the specified duration.
 */
fun HttpRequestBuilder.setCacheFor(duration: Duration?) {
    // A null duration leaves any TTL already stored in place rather than clearing it.
    duration?.let {
        // Stored as whole milliseconds, so sub-millisecond parts are dropped, e.g. 1.9 ms is
        // stored as 1.
        this.attributes.put(AttributeKeys.cacheTTLMillis, it.inWholeMilliseconds)
    }
}

fun HttpRequestBuilder.getCacheFor(): Duration? {
    return this.attributes.getOrNull(AttributeKeys.cacheTTLMillis)?.toDuration(DurationUnit.MILLISECONDS)
}
