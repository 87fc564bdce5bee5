/*
 * Maps a wire tag to StrainTag, turning a missing name into empty text.
 */
package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.StrainTag

fun StrainTagDTO.toStrainTag(): StrainTag {
    return StrainTag(
        displayName = displayName.orEmpty()
    )
}
