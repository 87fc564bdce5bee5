/*
 * Holds one strain entry from a global search response, decoded with kotlinx.serialization, and
 * converts it into the app's Strain model. toStrain copies the scalar fields one by one and passes
 * the string-keyed cannabinoid, effect and terpene maps to their own converters. The chosen
 * category or phenotype string goes through StrainType.parse, and whatever that returns is used as
 * the type.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.networking.models.common.CannabinoidDTO
import melvetix.mobile.networking.models.common.toStrainCannabinoidDetails
import melvetix.mobile.networking.models.strain.StrainAttributeDTO
import melvetix.mobile.networking.models.strain.toStrainEffects
import melvetix.mobile.networking.models.strain.toStrainTerpeneDetails

/**
 * Every property is nullable and defaults to null, so an entry that leaves out any key still
 * decodes instead of failing. toStrain then fills in its own defaults. For example, an entry with
 * only a name and a slug becomes a Strain with id -1, rating 0.0, review count 0 and empty
 * cannabinoid, effect and terpene lists.
 */
@Serializable
data class GlobalSearchResultsStrainDTO(
  val averageRating: Double? = null,
  val cannabinoids: Map<String, CannabinoidDTO>? = null,
  val category: String? = null,
  val distanceMi: Double? = null,
  val effects: Map<String, StrainAttributeDTO>? = null,
  val flowerImageSvg: String? = null,
  val id: Long? = null,
  val name: String? = null,
  val normalizedQuantity: String? = null,
  val nugImage: String? = null,
  val nugImageAltText: String? = null,
  val phenotype: String? = null,
  val productCategory: String? = null,
  val reviewCount: Int? = null,
  val shortDescriptionPlain: String? = null,
  val slug: String? = null,
  val subtitle: String? = null,
  val terps: Map<String, StrainAttributeDTO>? = null,
  val topEffect: String? = null,
  val unit: String? = null,
)

/**
 * Absent text and lists become empty, and a missing id becomes -1. Both description fields take
 * shortDescriptionPlain. Category wins over phenotype, and type is null when both are
 * absent.
 */
fun GlobalSearchResultsStrainDTO.toStrain(): Strain =
    Strain(
        aka = this.subtitle ?: "",
        cannabinoids = cannabinoids?.toStrainCannabinoidDetails() ?: emptyList(),
        description = shortDescriptionPlain ?: "",
        descriptionPlain = shortDescriptionPlain ?: "",
        feelingEffects = effects?.toStrainEffects(0) ?: emptyList(),
        id = this.id ?: -1,
        name = this.name ?: "",
        nugImageUrl = this.nugImage ?: "",
        rating = this.averageRating ?: 0.0,
        reviewCount = this.reviewCount ?: 0,
        slug = this.slug ?: "",
        terpenes = terps?.toStrainTerpeneDetails() ?: emptyList(),
        topEffectName = topEffect ?: "",
        type = (this.category ?: this.phenotype)?.let { StrainType.parse(it) },
    )
