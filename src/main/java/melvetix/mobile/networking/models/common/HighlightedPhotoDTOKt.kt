/*
 * Converts a highlighted photo DTO into the strain photo model, filling missing fields with
 * defaults.
 */
@file:JvmName("HighlightedPhotoDTOKt")

package melvetix.mobile.networking.models.common

import melvetix.mobile.models.strain.StrainHighlightedPhoto

fun HighlightedPhotoDTO.toStrainHighlightedPhoto(): StrainHighlightedPhoto {
    // A null id becomes 0L and a null imageUrl becomes "", while created stays nullable.
    return StrainHighlightedPhoto(
        id = id ?: 0L,
        created = created,
        imageUrl = imageUrl.orEmpty(),
    )
}
