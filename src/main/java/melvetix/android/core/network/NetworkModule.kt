/*
 * Toothpick module that wires the network stack: external interceptors feed the OkHttp builder,
 * the builder feeds OkHttp clients, and Retrofit, Moshi and the API types are each bound to a
 * provider.
 */
package melvetix.android.core.network

import com.squareup.moshi.Moshi
import melvetix.android.core.network.apis.FeedApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import toothpick.config.Module

/**
 * With the default empty list, OkHttpBuilderProvider adds no extra network interceptors.
 */
class NetworkModule(interceptors: ExternalInterceptors = ExternalInterceptors(emptyList())) : Module() {
    init {
        bind(ExternalInterceptors::class.java).toInstance(interceptors)
        bind(OkHttpClient.Builder::class.java).toProvider(OkHttpBuilderProvider::class.java)
        bind(OkHttpClient::class.java).toProvider(OkHttpProvider::class.java)
        // Named binding, so an OkHttpClient requested with VanillaOkHttp comes from a different
        // provider than the unnamed one.
        bind(OkHttpClient::class.java).withName(VanillaOkHttp::class.java).toProvider(VanillaOkHttpProvider::class.java)
        bind(Retrofit.Builder::class.java).toProvider(RetrofitBuilderProvider::class.java)
        // One MoshiProvider instance is made with the module, whereas the other bindings name
        // provider classes for Toothpick to create.
        bind(Moshi::class.java).toProviderInstance(MoshiProvider())
        bind(Retrofit::class.java).withName(Api2Retrofit::class.java).toProvider(Api2RetrofitProvider::class.java)
        bind(Retrofit::class.java).withName(VNextRetrofit::class.java).toProvider(VNextRetrofitProvider::class.java)
        bind(Retrofit::class.java).withName(MelvetixWebRetrofit::class.java).toProvider(MelvetixWebRetrofitProvider::class.java)
        bind(Retrofit::class.java).withName(MelvetixRetrofit::class.java).toProvider(MelvetixRetrofitProvider::class.java)
        bind(MelvetixVNextApi::class.java).toProvider(MelvetixVNextApiProvider::class.java)
        bind(MelvetixApi::class.java).toProvider(MelvetixApiProvider::class.java)
        bind(FeedApi::class.java).toProvider(FeedApiProvider::class.java)
    }
}
