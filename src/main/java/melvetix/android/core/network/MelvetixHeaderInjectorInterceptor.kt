package melvetix.android.core.network

import android.app.Application
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.ext.getVersionString
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MelvetixHeaderInjectorInterceptor(
  private val melvetixIdStore: MelvetixIdStore,
  application: Application
) : Interceptor {

  /**
   * Read once at construction, so every request reuses the same version string.
   */
  private val version: String = application.getVersionString()

  override fun intercept(chain: Interceptor.Chain): Response {
    // Only requests to Melvetix URLs get the version, user agent and id headers
    val request = chain.request()
    // Lowercased so the check ignores case; any URL containing "melvetix" anywhere gets the headers.
    val urlString: String = request.url.toString().lowercase()

    return if (!urlString.contains("melvetix")) {
      chain.proceed(chain.request())
    } else {
      chain.proceed(
        request.newBuilder()
          .header("Version", version)
          .header("User-Agent", "android")
          .header("X-Melvetix-Id", melvetixIdStore.melvetixId)
          .method(request.method, request.body)
          .build()
      )
    }
  }
}
