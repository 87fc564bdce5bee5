/*
 * Provider of a Retrofit instance built from the injected builder. The base URL is read from the
 * injected ApiConfig through the property the subclass passes in.
 */
package melvetix.android.core.network

import javax.inject.Inject
import javax.inject.Provider

import kotlin.reflect.KProperty1

import melvetix.android.core.config.subconfig.ApiConfig

import retrofit2.Retrofit

abstract class BaseRetrofitProvider(
  private val baseUrl: KProperty1<ApiConfig, String>
) : Provider<Retrofit> {

  @Inject
  lateinit var retrofitBuilder: Retrofit.Builder
  @Inject
  lateinit var apiConfig: ApiConfig

  override fun get(): Retrofit {
    return retrofitBuilder
      .baseUrl(baseUrl.get(apiConfig))
      .build()
  }

}
