/*
 * Derives display fields from a Photo. The upload date shows only when created differs from
 * zonedDateTimeEpoch, and the owner only for a non-blank username.
 */
package melvetix.android.core.ui.photo.detail

import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.core.model.zonedDateTimeEpoch
import melvetix.mobile.models.dispensary.Photo

data class PhotoDetailVM(
  val photo: Photo
) {

  val url = photo.imageUrl
  val uploadedAt = photo.created?.toMonthDayYearString()
  val showUploadedAt = photo.created != zonedDateTimeEpoch

  val ownerUsername = photo.owner?.username
  val showOwner = !ownerUsername
      .orEmpty()
      .isBlank()
  val ownerProfileDeeplink = ownerUsername?.let { "melvetix://profile/$it" }

}
