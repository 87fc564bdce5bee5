/*
 * Maps the serialized strain tags onto the domain model, collapsing five nullable lists into three
 * non-null lists that are passed positionally to StrainTags.
 */
@file:JvmName("StrainTagsDTOKt")

package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.StrainTag
import melvetix.mobile.models.strain.StrainTags

// Negatives are merged into effects, symptoms into the medical tags.
fun StrainTagsDTO.toStrainTags(): StrainTags {
    return StrainTags(
        flavors.toStrainTagsOrEmpty(),
        effects.toStrainTagsOrEmpty() + negatives.toStrainTagsOrEmpty(),
        conditions.toStrainTagsOrEmpty() + symptoms.toStrainTagsOrEmpty(),
    )
}

fun List<StrainTagDTO>?.toStrainTagsOrEmpty(): List<StrainTag> {
    // A null list becomes an empty list, so the concatenations in toStrainTags never meet null.
    return this?.map { it.toStrainTag() } ?: emptyList()
}
