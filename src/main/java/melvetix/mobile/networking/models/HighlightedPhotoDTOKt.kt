/*
 * Converts a highlighted-photo DTO into a StrainHighlightedPhoto, using 0 for a missing id and an
 * empty string for a missing image URL, while keeping the creation date nullable.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime
import melvetix.mobile.models.strain.StrainHighlightedPhoto

public fun HighlightedPhotoDTO.toStrainHighlightedPhoto(): StrainHighlightedPhoto {
    val id: Long? = this.id

    val finalId: Long = id ?: 0

    val imageUrl: String? = this.imageUrl

    val finalImageUrl: String = imageUrl ?: ""

    val dateCreated: ZonedDateTime? = this.created

    return StrainHighlightedPhoto(
        id = finalId,
        dateCreated = dateCreated,
        imageUrl = finalImageUrl,
    )
}
