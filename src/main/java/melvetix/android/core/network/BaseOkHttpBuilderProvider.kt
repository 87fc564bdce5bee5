/*
 * Builds a new OkHttpClient.Builder on each get() call, taking the interceptors and the
 * Application from the Toothpick scope passed in. Application interceptors run in the order they
 * are added, from request validation through the user agent. Logging and any externally supplied
 * interceptors go on the network chain instead. Subclasses call super.get() and extend the result.
 */
package melvetix.android.core.network

import android.app.Application
import java.util.concurrent.TimeUnit
import javax.inject.Provider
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

open class BaseOkHttpBuilderProvider(private val scope: Scope) :
    Provider<OkHttpClient.Builder> {

    override fun get(): OkHttpClient.Builder {
        // The lookup uses the Interceptor type under a name taken from the auth interceptor's
        // class, so the binding must use that exact name.
        val authInterceptor = scope.getInstance(
            Interceptor::class.java,
            MelvetixAuthNetworkInterceptor::class.java.name
        )
        val melvetixHeaderInjectorInterceptor =
            scope.getInstance(MelvetixHeaderInjectorInterceptor::class.java)
        val application = scope.getInstance(Application::class.java)
        val externalInterceptors = scope.getInstance(ExternalInterceptors::class.java)

        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Added first, so this runs before every other application interceptor, including
            // header injection and auth.
            addInterceptor(RequestValidationInterceptor)
            addInterceptor(melvetixHeaderInjectorInterceptor)
            addInterceptor(GoogleClientCachingInterceptor())
            addInterceptor(authInterceptor)
            addInterceptor(UserAgentInterceptor(application))
            val logging = NetworkLoggingInterceptor()
            // Added before the external interceptors, so logging sits outside them in the network
            // chain.
            networkInterceptors().add(logging)
            externalInterceptors.interceptors.forEach {
                networkInterceptors().add(it)
            }
        }
    }
}
