/*
 * Strain attribute with display text, vote count and score; NONE is the all-default instance.
 */
package melvetix.android.core.model.strain

data class StrainAttribute(
  val name: String = "",
  val icon: String = "",
  val votes: Long = 0L,
  val score: Float = 0f,
  val description: String = ""
) {
  companion object {
    val NONE = StrainAttribute()
  }
}
