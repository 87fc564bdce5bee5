/*
 * Builds a new OkHttp client on each get() call by passing the injected application and a fresh
 * builder to customizeForVariant.
 */
package melvetix.android.core.network

import android.app.Application

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

class VanillaOkHttpProvider : Provider<OkHttpClient> {

    /**
     * Must be set before get() runs; reading it while unset throws.
     */
    @Inject
    lateinit var application: Application

    override fun get(): OkHttpClient {
        return customizeForVariant(application, OkHttpClient.Builder())
            .build()
    }

}
