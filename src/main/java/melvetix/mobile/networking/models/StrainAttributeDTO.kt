/*
 * Converts one attribute entry into a terpene, effect or flavor model, using an empty string for a
 * missing name and zero for a missing score or votes; only terpene conversion can yield null.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.strain.StrainEffect
import melvetix.mobile.models.strain.StrainFlavor
import melvetix.mobile.models.strain.StrainTerpeneDetails
import melvetix.mobile.models.strain.Terpene

/**
 * Returns null when the name is absent or is not a recognised terpene, so callers must drop nulls.
 */
fun StrainAttributeDTO.toStrainTerpeneDetails(): StrainTerpeneDetails? {
    return StrainTerpeneDetails(
        terpene = Terpene.parse(this.name ?: return null) ?: return null,
        score = this.score?.toDouble() ?: 0.0,
    )
}

fun StrainAttributeDTO.toStrainEffect(
    traitsSourceCountTotal: Int
): StrainEffect {
    return StrainEffect(
        name = this.name ?: "",
        votes = this.votes?.toInt() ?: 0,
        score = this.score?.toDouble() ?: 0.0,
        traitsSourceCountTotal = traitsSourceCountTotal,
    )
}

fun StrainAttributeDTO.toStrainFlavor(): StrainFlavor {
    return StrainFlavor(
        name = this.name ?: "",
        score = this.score?.toDouble() ?: 0.0,
        votes = this.votes?.toInt() ?: 0,
    )
}
