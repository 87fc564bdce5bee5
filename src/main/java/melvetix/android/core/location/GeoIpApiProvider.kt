package melvetix.android.core.location

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import melvetix.android.core.location.geoip.GeoIpApi
import melvetix.android.core.network.MelvetixWebRetrofit

import retrofit2.Retrofit

@Singleton
class GeoIpApiProvider : Provider<GeoIpApi> {
    @Inject
    @MelvetixWebRetrofit
    lateinit var retrofit: Retrofit

    /**
     * Builds a GeoIpApi from the Retrofit bound under MelvetixWebRetrofit. Each call creates a new
     * instance.
     */
    override fun get(): GeoIpApi = retrofit.create(GeoIpApi::class.java)
}
