package melvetix.android.core.network

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * One per app; hands MelvetixApi and the Api2Retrofit-qualified Retrofit to BaseApiProvider.
 */
@Singleton
class MelvetixApiProvider @Inject constructor(
  @Api2Retrofit retrofit: Retrofit
) : BaseApiProvider<MelvetixApi>(
  MelvetixApi::class.java,
  retrofit
)
