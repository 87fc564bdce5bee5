/*
 * Supplies the shared video player screen with a data source that loads one strain's video
 * playlist through StrainApiClient. The base activity calls onCreateDataSource with its injection
 * scope, and the playlist is fetched for the slug taken from the intent extras.
 */
package melvetix.android.strains.detail.v1

import io.reactivex.Single
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.video.MelvetixVideoActivity
import melvetix.android.video.MelvetixVideoPlayerDataSource
import melvetix.mobile.models.VideoDetail
import toothpick.Scope

class StrainVideosActivity : MelvetixVideoActivity() {
    override fun onCreateDataSource(scope: Scope): MelvetixVideoPlayerDataSource {
        // The slug is read lazily at this point, so the intent extras must already be in place
        // when the base class asks for its data source.
        return StrainVideosDataSource(strainSlug, scope.getInstance(StrainApiClient::class.java))
    }

    // Falls back to an empty slug when the intent carries no string "slug" extra.
    private val strainSlug: String by lazy {
        intent.extras?.get("slug") as? String ?: ""
    }

    class StrainVideosDataSource(private val strainSlug: String, private val apiClient: StrainApiClient) : MelvetixVideoPlayerDataSource {
        override fun loadPlaylist(): Single<VideoDetail> = apiClient.getStrainVideos(strainSlug)
    }
}
