/*
 * Marks responses to Google Maps API requests as cacheable for one week and passes all other
 * responses through unchanged.
 */
package melvetix.android.core.network.interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds headers to cache Google Maps API calls
 */
class GoogleClientCachingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Lowercasing the URL lets uppercase schemes or hosts still match the lowercase prefix.
        val url = chain.request().url.toString().lowercase(Locale.US)

        if (!url.startsWith(GOOGLE_API_URL)) return response

        // header() replaces any Cache-Control value the server sent.
        return response
            .newBuilder()
            .header("Cache-Control", "max-age=604800") // Cache for 1 week
            .build()
    }

    companion object {
        private const val GOOGLE_API_URL = "https://maps.googleapis.com/maps/api/"
    }
}
