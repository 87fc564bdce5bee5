/*
 * Defines an image loader contract: three mutable toggles plus two load forms, one taking a
 * RemoteImageLoaderRequest and a deprecated one taking each option as an argument. The companion
 * helpers only forward to the given instance.
 */
package melvetix.android.core.ui.image

import com.squareup.picasso.Transformation

interface RemoteImageLoader {
  var autoResize: Boolean
  var fade: Boolean
  var showPlaceholder: Boolean

  @Deprecated("use load(RemoteImageLoaderRequest)")
  fun load(
      url: String? = null,
      drawable: Int? = null,
      placeHolderDrawable: Int? = null,
      errorDrawable: Int? = null,
      centerCrop: Boolean = false,
      circleCrop: Boolean = false,
      colorTint: Int? = null,
      transformations: List<Transformation>? = emptyList(),
      fit: Boolean = true,
      successCallback: (() -> Unit)? = null,
      errorCallback: ((Exception?) -> Unit)? = null,
  )

  fun load(request: RemoteImageLoaderRequest, callback: ((Exception?) -> Unit)? = null)

  /**
   * The URL helper passes only the url and callbacks, so the other arguments keep their defaults,
   * such as fit true and no crop.
   */
  companion object {
    fun load(imageView: RemoteImageLoader, request: RemoteImageLoaderRequest) = imageView.load(request)

    /**
     * onSuccess runs once the image is shown; onError gets the failure, if any.
     */
    fun load(
        imageView: RemoteImageLoader,
        url: String?,
        onSuccess: (() -> Unit)? = null,
        onError: ((Exception?) -> Unit)? = null,
    ) = imageView.load(url = url, successCallback = onSuccess, errorCallback = onError)
  }
}
