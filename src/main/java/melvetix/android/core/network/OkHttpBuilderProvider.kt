/*
 * Supplies the OkHttpClient.Builder that OkHttpProvider builds from; its lateinit fields must be
 * filled by the member injector before get is called, or Kotlin throws on access.
 */
package melvetix.android.core.network

import android.app.Application
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Singleton
class OkHttpBuilderProvider : Provider<OkHttpClient.Builder> {

    lateinit var application: Application
    @MelvetixAuthNetworkInterceptor lateinit var authInterceptor: Interceptor
    @MelvetixNetworkAuthenticator lateinit var authenticator: Authenticator
    lateinit var melvetixHeaderInterceptor: MelvetixHeaderInjectorInterceptor
    lateinit var externalInterceptors: ExternalInterceptors

    /**
     * Application interceptors run in the order added: header injection, then caching, then auth.
     */
    override fun get(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
                .addInterceptor(melvetixHeaderInterceptor)
                .addInterceptor(GoogleClientCachingInterceptor())
                .addInterceptor(authInterceptor)
                .authenticator(authenticator)

        // External interceptors go in as network interceptors, so they run after the ones above,
        // nearer the wire.
        externalInterceptors.interceptors.forEach { interceptor ->
            builder.addNetworkInterceptor(interceptor)
        }

        return customizeForVariant(application, builder)
    }
}
