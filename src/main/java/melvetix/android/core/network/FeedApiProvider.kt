/*
 * Supplies FeedApi through BaseApiProvider, using the Retrofit instance qualified as
 * MelvetixRetrofit.
 */
package melvetix.android.core.network

import melvetix.android.core.network.apis.FeedApi
import retrofit2.Retrofit

class FeedApiProvider(@MelvetixRetrofit retrofit: Retrofit) : BaseApiProvider<FeedApi>(
    FeedApi::class.java, retrofit)
