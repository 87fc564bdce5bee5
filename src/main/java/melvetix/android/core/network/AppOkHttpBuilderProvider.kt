/*
 * Adds a network interceptor and the shared cache on top of the base builder's configuration.
 */
package melvetix.android.core.network

import melvetix.android.core.network.interceptors.ForceCachingInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import toothpick.Scope

class AppOkHttpBuilderProvider(scope: Scope) : BaseOkHttpBuilderProvider(scope) {

    @JvmField var cache: Cache? = null

    override fun get(): OkHttpClient.Builder = super.get().apply {
        addNetworkInterceptor(ForceCachingInterceptor(10, false))
        // The field is read on each get() call, so it must be assigned first; null leaves the
        // client uncached.
        cache(this@AppOkHttpBuilderProvider.cache)
    }
}
