package melvetix.android.core.network

import javax.inject.Singleton

import melvetix.android.core.config.subconfig.ApiConfig

/**
 * Builds Retrofit against ApiConfig.melvetixApi2; its injected fields are declared in
 * BaseRetrofitProvider.
 */
@Singleton
class Api2RetrofitProvider : BaseRetrofitProvider(ApiConfig::melvetixApi2)
