/*
 * Retrofit provider whose base class is given the melvetixVnext property of ApiConfig.
 */
package melvetix.android.core.network

import javax.inject.Singleton
import melvetix.android.core.config.subconfig.ApiConfig

@Singleton
class VNextRetrofitProvider : BaseRetrofitProvider(ApiConfig::melvetixVnext)
