/*
 * Immutable description of one image load: the URL, a drawable used on error or missing URL, and
 * CDN params.
 */
package melvetix.android.core.ui.image

import androidx.annotation.DrawableRes

data class RemoteImageLoaderRequest(
    val url: String,
    @DrawableRes val fallbackDrawable: Int? = null,
    val params: ImageCdnParams = ImageCdnParams.NONE
) {
    companion object {
        val NONE = RemoteImageLoaderRequest("")
    }
}
