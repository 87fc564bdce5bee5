/*
 * Passes each request on unchanged and rewrites Cache-Control on responses whose URL starts with
 * the Google Maps API prefix.
 */
package melvetix.android.core.network

import java.io.IOException
import melvetix.android.core.network.ext.urlString
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor caches google maps api responses with 1 week cache duration
 */
class GoogleClientCachingInterceptor : Interceptor {

    companion object {
        private const val GOOGLE_API_REQUEST_PREFIX = "https://maps.googleapis.com/maps/api/"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        val url = chain.urlString()
        // Lower-casing makes the match case-insensitive, because the prefix is lower case.
        val requestUrl = url.toLowerCase()

        if (requestUrl.startsWith(GOOGLE_API_REQUEST_PREFIX)) {
            // header() replaces any Cache-Control the server sent; 604800 seconds is 7 × 86400.
            response = response.newBuilder().header("Cache-Control", "max-age=604800").build()
        }
        return response
    }
}
