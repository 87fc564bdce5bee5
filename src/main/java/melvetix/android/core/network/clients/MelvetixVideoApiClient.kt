/*
 * Loads a media entry by id and reduces it to a single Video.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import melvetix.android.core.network.apis.ApiOgApi
import melvetix.android.core.network.model.video.toVideo
import melvetix.mobile.models.Video

class MelvetixVideoApiClient(
    private val apiOg: ApiOgApi
) {
    fun getPlaylistItem(id: String): Single<Video> {
        return apiOg.getMedia(id)
            .map {
                // Only the first playlist entry is used, and a null or empty playlist yields
                // Video.NONE rather than an error.
                it.playlist?.firstOrNull()?.toVideo() ?: Video.NONE
            }
    }
}
