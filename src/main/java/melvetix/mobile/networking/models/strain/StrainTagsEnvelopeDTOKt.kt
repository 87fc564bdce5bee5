/*
 * Folds the envelope's five categories into three: negatives are appended after effects, and
 * symptoms after conditions as wellness effects.
 */
package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.StrainTags

internal fun StrainTagsEnvelopeDTO.toStrainTags(): StrainTags {
    return StrainTags(
        flavors = flavors.toStrainTagsOrEmpty(),
        effects = effects.toStrainTagsOrEmpty() + negatives.toStrainTagsOrEmpty(),
        wellnessEffects = conditions.toStrainTagsOrEmpty() + symptoms.toStrainTagsOrEmpty()
    )
}
