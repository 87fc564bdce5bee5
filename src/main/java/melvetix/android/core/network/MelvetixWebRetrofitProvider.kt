package melvetix.android.core.network

import javax.inject.Inject
import javax.inject.Singleton
import melvetix.android.core.config.subconfig.ApiConfig

/**
 * One per app; gives BaseRetrofitProvider the ApiConfig::melvetixWeb property reference.
 */
@Singleton
class MelvetixWebRetrofitProvider @Inject constructor() :
  BaseRetrofitProvider(ApiConfig::melvetixWeb)
