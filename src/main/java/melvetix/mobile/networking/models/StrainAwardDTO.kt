/*
 * Decodes an award's blurb and image URL and maps them to a StrainAward, using empty strings for
 * absent values.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

import melvetix.mobile.models.strain.StrainAward

@Serializable
data class StrainAwardDTO(
    val blurb: String? = null,
    val imageUrl: String? = null
)

fun StrainAwardDTO.toStrainAward(): StrainAward {
    return StrainAward(
        blurb = this.blurb ?: "",
        imageUrl = this.imageUrl ?: "",
    )
}
