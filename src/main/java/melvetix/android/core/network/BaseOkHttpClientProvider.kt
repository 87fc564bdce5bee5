/*
 * Builds the shared OkHttpClient. On each get() it resolves the named auth interceptor, the header
 * injector, Application and ExternalInterceptors from the Toothpick scope. It then assembles them
 * with fixed 30-second connect, read and write timeouts. Fixed interceptors go in first, and any
 * externally supplied interceptors are appended as network interceptors after logging.
 */
package melvetix.android.core.network

import android.app.Application
import melvetix.android.core.network.interceptors.ExternalInterceptors
import melvetix.android.core.network.interceptors.GoogleClientCachingInterceptor
import melvetix.android.core.network.interceptors.MelvetixAuthNetworkInterceptor
import melvetix.android.core.network.interceptors.MelvetixHeaderInjectorInterceptor
import melvetix.android.core.network.interceptors.NetworkLoggingInterceptor
import melvetix.android.core.network.interceptors.RequestValidationInterceptor
import melvetix.android.core.network.interceptors.UserAgentInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import toothpick.Scope
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class BaseOkHttpClientProvider(private val scope: Scope) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        // The auth interceptor is looked up as a plain Interceptor binding named by
        // MelvetixAuthNetworkInterceptor's class name, not by its own type.
        val melvetixAuthNetworkInterceptor: Interceptor = scope.getInstance(
            Interceptor::class.java,
            MelvetixAuthNetworkInterceptor::class.java.name
        )
        val melvetixHeaderInjectorInterceptor: MelvetixHeaderInjectorInterceptor = scope.getInstance(
            MelvetixHeaderInjectorInterceptor::class.java
        )
        val application: Application = scope.getInstance(Application::class.java)
        val externalInterceptors: ExternalInterceptors = scope.getInstance(
            ExternalInterceptors::class.java
        )
        // OkHttp runs application interceptors in the order they are added.
        // RequestValidationInterceptor therefore sees each request first and UserAgentInterceptor
        // last, before any network interceptor. Network interceptors, logging and then the
        // external ones, run only for calls that actually reach the network.
        return OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(RequestValidationInterceptor)
            .addInterceptor(melvetixHeaderInjectorInterceptor)
            .addInterceptor(GoogleClientCachingInterceptor())
            .addInterceptor(melvetixAuthNetworkInterceptor)
            .addInterceptor(UserAgentInterceptor(application))
            .addNetworkInterceptor(NetworkLoggingInterceptor())
            .apply { externalInterceptors.interceptors.forEach { addNetworkInterceptor(it) } }
            .build()
    }

}
