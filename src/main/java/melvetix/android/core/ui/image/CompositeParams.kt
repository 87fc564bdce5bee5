/*
 * Holds overlay image settings that ImgixImageCdnClient turns into imgix mark parameters.
 */
package melvetix.android.core.ui.image

data class CompositeParams(
    val imageUrl: String,
    val align: List<Alignment>? = null,
    val padding: Int? = null,
    val scale: Int? = null
) {

  enum class Alignment {
    TOP,
    RIGHT;

  }
}
