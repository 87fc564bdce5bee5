/*
 * Builds the OkHttpClient bound in NetworkModule from the OkHttpClient.Builder injected into
 * okhttpBuilder before get is called.
 */
package melvetix.android.core.network

import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class OkHttpProvider : Provider<OkHttpClient> {
    lateinit var okhttpBuilder: OkHttpClient.Builder

    override fun get(): OkHttpClient {
        return okhttpBuilder.build()
    }
}
