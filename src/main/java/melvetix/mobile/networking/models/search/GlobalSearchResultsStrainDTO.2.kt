package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.CannabinoidDTO
import melvetix.mobile.networking.models.strain.StrainAttributeDTO

/**
 * Every field is nullable and defaults to null, so a search result missing any key still decodes,
 * and callers must handle null for each value, including id and name.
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
