/*
 * Wraps each OkHttp call so that, while remote config enables it, the call's timing, sizes and
 * status go to New Relic as an HTTP transaction, or an IOException goes as a network failure.
 */
package melvetix.android.kitchensink.network

import android.app.Application
import com.newrelic.agent.android.NewRelic
import java.io.IOException
import java.net.HttpURLConnection
import melvetix.android.kitchensink.KitchenSinkRemoteConfig
import okhttp3.Interceptor
import okhttp3.Response
import toothpick.Lazy
import toothpick.Toothpick

/**
 * Reports HTTP transactions and network failures to New Relic while the
 * remote config flag for it is enabled.
 */
class NewRelicInterceptor(private val application: Application) : Interceptor {

  /**
   * This custom getter opens the application scope and asks it for a Lazy on every access, so
   * nothing is held on the interceptor itself.
   */
  private val kitchenSinkRemoteConfig: Lazy<KitchenSinkRemoteConfig>
    get() = Toothpick.openScope(application).getLazy(KitchenSinkRemoteConfig::class.java)

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    if (kitchenSinkRemoteConfig.get().isNewRelicEnabled()) {
      val request = chain.request()
      val url = request.url.toString()
      // A request with no body counts as length 0.
      val requestLength = request.body?.contentLength() ?: 0
      val method = request.method
      val start = System.currentTimeMillis()
      var response: Response
      try {
        response = chain.proceed(request)
        val end = System.currentTimeMillis()
        val responseLength = response.body?.contentLength() ?: 0

        if (shouldLogResponse(url, response)) {
          NewRelic.noticeHttpTransaction(url, method, response.code, start, end, requestLength, responseLength)
        }
      } catch (e: IOException) {
        NewRelic.noticeNetworkFailure(url, method, start, System.currentTimeMillis(), e)
        // The exception is rethrown after reporting, so the caller still sees the failure.
        throw e
      }

      return response
    }

    // With the flag off, the request passes straight through with no timing or reporting.
    return chain.proceed(chain.request())
  }

  /**
   * Skip logging 404 responses from cart endpoints.
   */
  private fun shouldLogResponse(url: String, response: Response) =
      !url.endsWith("/cart") || response.code != HttpURLConnection.HTTP_NOT_FOUND


}
