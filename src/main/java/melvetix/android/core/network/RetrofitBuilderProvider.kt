/*
 * Produces Retrofit builders that use the injected OkHttp client, run RxJava 2 calls on the io
 * scheduler, and convert Unit and Moshi JSON bodies.
 */
package melvetix.android.core.network

import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import javax.inject.Singleton
import melvetix.android.core.network.adapters.UnitConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import toothpick.ProvidesSingletonInScope

@ProvidesSingletonInScope
@Singleton
class RetrofitBuilderProvider : Provider<Retrofit.Builder> {

    /**
     * Both lateinit fields must be set before get(), or it throws.
     */
    lateinit var moshi: Moshi

    lateinit var okhttp: OkHttpClient

    override fun get(): Retrofit.Builder = Retrofit.Builder().apply {
        client(okhttp)
        addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        )
        // Converter factories are tried in order, so UnitConverterFactory gets the first chance
        // before Moshi handles the rest.
        addConverterFactory(UnitConverterFactory)
        addConverterFactory(MoshiConverterFactory.create(moshi))
    }
}
