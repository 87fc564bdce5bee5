package melvetix.mobile.networking.clients

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.save
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.date.getTimeMillis

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import melvetix.mobile.networking.AuthTokenProvider
import melvetix.mobile.networking.DefaultUserAgentProvider
import melvetix.mobile.networking.SessionIdProvider
import melvetix.mobile.networking.UserAgentProvider
import melvetix.mobile.networking.clients.internal.AttributeKeys
import melvetix.mobile.networking.clients.internal.ResponseCache
import melvetix.mobile.networking.exceptions.HttpException
import melvetix.mobile.networking.extensions.isJson
import melvetix.mobile.networking.plugins.authHeaderPlugin
import melvetix.mobile.networking.plugins.sessionIdHeaderPlugin
import melvetix.mobile.networking.plugins.userAgentHeaderPlugin
import melvetix.mobile.networking.serialization.melvetixJson

/**
 * The **Melvetix HTTP client** is a typed, easily preconfigured [HttpClient].
 *
 * This client provides the following functionality out of the box:
 * - Configuration suitable for communication with the Melvetix backend API including an authentication header
 *   and automatic user-agent and session-id headers.
 * - Response serialization by content-type.
 * - Caching of successful GET responses for requests that specify a cache duration.
 *
 * @param[engine] Http client engine implementation.
 * @param[authTokenProvider] Auth token provider for the authentication header.
 * @param[userAgentProvider] Provider for the User-Agent header value.
 * @param[sessionIdProvider] Melvetix session ID provider.
 * @param[clock] Clock in milliseconds used to measure request/response caching TTL.
 *
 * @see[request]
 */
public class MelvetixHttpClient(
    engine: HttpClientEngine? = null,
    private val authTokenProvider: AuthTokenProvider? = null,
    private val userAgentProvider: UserAgentProvider = DefaultUserAgentProvider(),
    sessionIdProvider: SessionIdProvider? = null,
    clock: () -> Long = { getTimeMillis() }
) {

    /**
     * Leaflyv2 HTTP client with ktor.
     *
     * The client is configured with the following plugins applied:
     *
     * - [HttpTimeout]: Request timeout is set to 30 seconds globally.
     * - [authHeaderPlugin]: Always provides the authentication header for Leaflyv2. If no access token is available
     *   using [authTokenProvider], then the header value is empty.
     * - [userAgentHeaderPlugin]: Configures [userAgentProvider] as the default User-Agent header value.
     * - [sessionIdHeaderPlugin]: Sets an empty Leaflyv2 session ID.
     *
     * @see[request]
     */
    private val client = createClient(engine = engine)

    /**
     * Request response cache.
     *
     * The cache key is always the [HttpMethod] and URL in the format "{method} {url}".
     *
     * @see[request]
     */
    private val cache = ResponseCache(timeProvider = clock)

    /**
     * Default Leaflyv2 networking client secondary constructor without using lambda parameters.
     */
    public constructor(
        authTokenProvider: AuthTokenProvider? = null,
        userAgentProvider: UserAgentProvider = DefaultUserAgentProvider(),
        sessionIdProvider: SessionIdProvider? = null
    ) : this(
        engine = null,
        authTokenProvider = authTokenProvider,
        userAgentProvider = userAgentProvider,
        sessionIdProvider = sessionIdProvider
    )

    /**
     * Expose Ktor's [HttpStatement.execute] with additional response caching.
     * Caller must always manually receive and process the response body.
     *
     * @param[builder] Request builder.
     * @return Raw response.
     */
    public suspend fun request(
        builder: HttpRequestBuilder
    ): HttpResponse {
        // Check if caching is applicable.
        val cacheTtl = builder.getCacheFor()?.inWholeMilliseconds
        // Only GET requests with a cache duration are cached. Every other request always goes to
        // the network.
        val cacheKey = when {
            // The key includes the full URL with its query string, but no headers. Requests that
            // differ only in headers, such as the auth token, share one entry.
            cacheTtl != null && builder.method == HttpMethod.Get -> "${builder.method.value} ${builder.url.buildString()}"
            else -> null
        }

        // Return cached response if applicable.
        cacheKey
            ?.let { cache[it] }
            ?.let { return it }

        // Otherwise, execute the request.
        val response = HttpStatement(builder, client).execute()

        // Cache result if applicable.
        if (cacheKey == null || cacheTtl == null || !response.status.isSuccess()) {
            // Only successful responses are stored, so an error is fetched again on the next call.
            return response
        }

        // save() reads the whole body into memory so the cached response can be replayed to later
        // callers. A streamed body could only be consumed once.
        return response.call.save().response
            .also { cache.put(cacheKey, it, cacheTtl) }
    }

    /**
     * Create a preconfigured Leaflyv2 backend client.
     *
     * @param[engine] Http client engine implementation.
     */
    private fun createClient(
        engine: HttpClientEngine? = null
    ): HttpClient {
        val clientConfig: HttpClientConfig<*>.() -> Unit = {
            install(HttpTimeout) {
                // 30 seconds is 30000 ms for the whole request.
                requestTimeoutMillis = 30.seconds.inWholeMilliseconds
            }
            install(authHeaderPlugin) {
                // A missing provider or a null token sends an empty header value rather than
                // omitting the header.
                accessTokenHandler = { authTokenProvider?.getToken() ?: "" }
            }
            install(userAgentHeaderPlugin) {
                // This is read once, when the client is built. Later changes to the provider's
                // value are not seen.
                userAgent = userAgentProvider.userAgent
            }
            install(sessionIdHeaderPlugin) {
                // The session ID header is always sent with an empty value.
                sessionId = ""
            }
            install(ContentNegotiation) {
                json(melvetixJson)
            }
            HttpResponseValidator {
                // Any non-2xx status is turned into an HttpException carrying the parsed error
                // message.
                validateResponse { response -> if (!response.status.isSuccess()) throw response.toHttpException() }
            }
        }

        return when {
            engine != null -> HttpClient(engine, clientConfig)
            else -> HttpClient(clientConfig)
        }
    }

    /**
     * Convert this response to an [HttpException].
     */
    private suspend fun HttpResponse.toHttpException(): HttpException {
        val request = call.request
        // Header names are lowercased and repeated values are joined, e.g. ["a=1", "b=2"] becomes
        // "a=1, b=2". Names differing only by case keep the last one.
        return HttpException(
            status = status.value,
            message = getResponseErrorMessage(this),
            method = request.method.value,
            url = request.url.toString(),
            headers = headers.entries()
                .associate { it.key.lowercase() to it.value.joinToString(separator = ", ") },
        )
    }

    /**
     * Try to get an error message from a response.
     */
    private suspend fun getResponseErrorMessage(response: HttpResponse): String {
        val bodyText = response.bodyAsText()

        return when {
            response.contentType()?.isJson() == true -> parseJsonApiErrorMessage(bodyText) ?: bodyText
            else -> bodyText
        }
    }

    private fun parseJsonApiErrorMessage(json: String): String? {
        // A body that is not a JSON object returns null, so the raw body text is used.
        val jsonObject = try {
            melvetixJson.decodeFromString(JsonObject.serializer(), json)
        } catch (e: IllegalArgumentException) {
            return null
        }
        // "message" takes precedence over "error". Any other JSON type yields null, so the raw
        // body text is used.
        return when (val message = jsonObject["message"] ?: jsonObject["error"]) {
            is JsonPrimitive -> message.content
            is JsonObject -> parseJsonApiErrorMessage(message)
            else -> null
        }
    }

    // Returns the first string in the first field's array, e.g. {"email": ["is invalid"]} gives
    // "is invalid". Any other shape gives null.
    private fun parseJsonApiErrorMessage(jsonObject: JsonObject): String? = jsonObject.values
        .firstOrNull()
        ?.let { it as? JsonArray }
        ?.firstOrNull()
        ?.let { it as? JsonPrimitive }
        ?.content
}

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
