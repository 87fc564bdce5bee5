/*
 * Passes every request through unchanged. For responses with status 400 or above, it logs an error
 * line with the method, URL and status.
 */
package melvetix.android.core.network.interceptors

import melvetix.mobile.logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Simple logging interceptor for any OkHttp calls that logs failed responses.
 */
class NetworkLoggingInterceptor : Interceptor {
    private val logger = Logger.withContext("NetworkLoggingInterceptor")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The response is returned as-is, and logging reads only its status code, never the body.
        val response = chain.proceed(request)

        // Log any error response
        if (response.code >= 400) {
            logErrorResponse(request, response)
        }
        return response
    }

    private fun logErrorResponse(request: Request, response: Response) = with(request) {
        // The full URL, query string included, goes into the log.
        logger.error("$method ${url.toString()} failed with ${response.code}")
    }
}
