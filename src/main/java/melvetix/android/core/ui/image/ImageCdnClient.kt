/*
 * Turns an image URL plus ImageCdnParams into a transformed CDN URL.
 */
package melvetix.android.core.ui.image

interface ImageCdnClient {

  fun transformURL(url: String, params: ImageCdnParams): String

}
