/*
 * Shared base for the service clients. Each subclass supplies baseUrl, and get, post, put and
 * delete all go through request. That call joins the route onto baseUrl and gives POST and PATCH a
 * JSON content type. It then applies the caller's builder and passes everything to sendRequest on
 * the shared MelvetixHttpClient. Put and Delete get no default content type, so their callers set
 * one in the builder when they need it.
 */
package melvetix.mobile.networking.clients.internal

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import melvetix.mobile.networking.clients.MelvetixHttpClient
import melvetix.mobile.networking.clients.sendRequest

abstract class BaseApiClient(protected val httpClient: MelvetixHttpClient) {

    protected abstract val baseUrl: String

    private suspend fun request(
        method: HttpMethod,
        route: String,
        builder: (HttpRequestBuilder.() -> Unit)? = null
    ): HttpResponse {
        return httpClient.sendRequest(buildUrl(route), method) {
            // This runs before the caller's builder, so a builder can still replace the content
            // type.
            if (method.getSendsJsonBody()) {
                contentType(ContentType.Application.Json)
            }
            builder?.invoke(this)
        }
    }

    suspend fun get(route: String, builder: (HttpRequestBuilder.() -> Unit)? = null): HttpResponse {
        return request(HttpMethod.Get, route, builder)
    }

    suspend fun post(route: String, builder: (HttpRequestBuilder.() -> Unit)? = null): HttpResponse {
        return request(HttpMethod.Post, route, builder)
    }

    suspend fun delete(route: String, builder: (HttpRequestBuilder.() -> Unit)? = null): HttpResponse {
        return request(HttpMethod.Delete, route, builder)
    }

    suspend fun put(route: String, builder: (HttpRequestBuilder.() -> Unit)? = null): HttpResponse {
        return request(HttpMethod.Put, route, builder)
    }

    /** Methods that automatically set `application/json` as the body content type */
    private fun HttpMethod.getSendsJsonBody(): Boolean {
        return this == HttpMethod.Post || this == HttpMethod.Patch
    }

    private fun buildUrl(route: String): Url {
        // The route is appended to the path already in baseUrl, so a base ending in /api plus
        // /user/cookie gives .../api/user/cookie.
        return URLBuilder(baseUrl).appendPathSegments(route).build()
    }
}
