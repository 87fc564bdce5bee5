package melvetix.mobile.networking.models.search

import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.networking.models.common.toStrainCannabinoidDetails
import melvetix.mobile.networking.models.strain.toStrainEffects
import melvetix.mobile.networking.models.strain.toStrainTerpeneDetails

/**
 * Absent text and lists become empty, and a missing id becomes -1. Both description fields take
 * shortDescriptionPlain. Category wins over phenotype, and strainType is null when both are
 * absent.
 */
fun GlobalSearchResultsStrainDTO.toStrain(): Strain =
    Strain(
        subtitle = this.subtitle ?: "",
        cannabinoids = cannabinoids?.toStrainCannabinoidDetails() ?: emptyList(),
        description = shortDescriptionPlain ?: "",
        highlightsDescriptionPlain = shortDescriptionPlain ?: "",
        effects = effects?.toStrainEffects(0) ?: emptyList(),
        strainId = this.id ?: -1,
        name = this.name ?: "",
        nugImage = this.nugImage ?: "",
        averageRating = this.averageRating ?: 0.0,
        reviewCount = this.reviewCount ?: 0,
        slug = this.slug ?: "",
        terpenes = terps?.toStrainTerpeneDetails() ?: emptyList(),
        topEffect = topEffect ?: "",
        strainType = (this.category ?: this.phenotype)?.let { StrainType.parse(it) },
    )
