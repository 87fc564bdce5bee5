/*
 * Wraps a URL, CDN params and an optional fallback drawable into a RemoteImageLoaderRequest and
 * hands it to the request-based load.
 */
@file:JvmName("RemoteImageLoaderKt")

package melvetix.android.core.ui.image

fun RemoteImageLoader.load(
    url: String,
    params: ImageCdnParams = ImageCdnParams.NONE,
    fallbackDrawable: Int? = null,
    callback: ((Exception?) -> Unit)? = null
) {
    load(
        RemoteImageLoaderRequest(
            url = url,
            fallbackDrawable = fallbackDrawable,
            params = params
        ),
        callback
    )
}
