package melvetix.android.core.network

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * One per app; pairs MelvetixVNextApi with the VNextRetrofit-qualified Retrofit.
 */
@Singleton
class MelvetixVNextApiProvider @Inject constructor(
  @VNextRetrofit retrofit: Retrofit
) : BaseApiProvider<MelvetixVNextApi>(
  MelvetixVNextApi::class.java,
  retrofit
)
