package melvetix.android.core.network.ext

import okhttp3.Interceptor

/**
 * Returns the URL string of the [Interceptor.Chain] request.
 */
fun Interceptor.Chain.urlString(): String = request().url.toString()
