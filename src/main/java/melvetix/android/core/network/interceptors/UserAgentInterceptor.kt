package melvetix.android.core.network.interceptors

import android.app.Application
import melvetix.android.core.network.MelvetixUserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the app's User-Agent ("android/<version name>") on every request, replacing OkHttp's own.
 */
class UserAgentInterceptor(application: Application) : Interceptor {
    private val userAgent = MelvetixUserAgentProvider(application).userAgent

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
