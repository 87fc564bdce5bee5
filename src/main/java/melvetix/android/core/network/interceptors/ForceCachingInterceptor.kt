package melvetix.android.core.network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

private const val CACHE_CONTROL = "Cache-Control"

/**
 * Forces caching of responses.
 *
 * Set [overwriteExisting] to (default) true if the app should ignore any previously
 * sent headers. Otherwise, existing non-blank headers are kept.
 */

class ForceCachingInterceptor(
    private val maxAgeMins: Int = 10,
    private val overwriteExisting: Boolean = true,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val newResponse = response.newBuilder()

        // Strips only this exact prefix and keeps the remaining directives. Any other header form
        // passes through unchanged.
        val existingCacheControl =
            response.header(CACHE_CONTROL)?.replace("public, no-cache=\"Set-Cookie\", ", "")

        // Overwrite or add cache control header (if none exists)
        if (overwriteExisting || existingCacheControl.isNullOrBlank()) {
            // With the default of 10 minutes, this yields "max-age=600".
            val newCacheHeader =
                CacheControl.Builder().maxAge(maxAgeMins, TimeUnit.MINUTES).build().toString()
            newResponse.header(CACHE_CONTROL, newCacheHeader)
        } else {
            // The header is rewritten only when stripping the prefix changed it.
            if (existingCacheControl != response.header(CACHE_CONTROL)) {
                newResponse.header(CACHE_CONTROL, existingCacheControl)
            }
        }

        return newResponse.build()
    }
}
