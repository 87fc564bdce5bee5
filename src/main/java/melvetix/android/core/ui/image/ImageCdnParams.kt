/*
 * Describes CDN image transforms; ImgixImageCdnClient maps each set field to an imgix query
 * parameter and skips nulls and false flags.
 */
package melvetix.android.core.ui.image

data class ImageCdnParams(
    val compress: Boolean = false,
    val height: Int? = null,
    val quality: Int? = null,
    val width: Int? = null,
    val fit: Fit? = null,
    val fill: Fill? = null,
    val circleCrop: Boolean = false,
    val composite: CompositeParams? = null
) {

  val hasDimensions: Boolean
    get() = width != null || height != null

  enum class Fit {
    CROP,
    FILL
  }

  enum class Fill {
    SOLID,
    BLUR
  }

  companion object {
    /**
     * Default params that add no transforms.
     */
    val NONE: ImageCdnParams = ImageCdnParams()
  }
}
