/*
 * Links a strain slug to a photo; NONE is the instance with every field at its default.
 */
package melvetix.android.core.model.strain

import melvetix.mobile.models.dispensary.Photo

data class StrainPhoto(
  val strainSlug: String = "",
  val photo: Photo = Photo.NONE
) {
  companion object {
    val NONE = StrainPhoto()
  }
}
