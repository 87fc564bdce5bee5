/*
 * Maps the award payload to the app model, turning each missing field into an empty string.
 */
@file:JvmName("StrainAwardDTOKt")

package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.StrainAward

fun StrainAwardDTO.toStrainAward(): StrainAward {
    return StrainAward(
        blurb = blurb ?: "",
        imageUrl = imageUrl ?: "",
    )
}
