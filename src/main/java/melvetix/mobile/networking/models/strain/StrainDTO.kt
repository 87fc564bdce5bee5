/*
 * Holds one strain record decoded from JSON with kotlinx.serialization. The record nests further
 * records: parents and children are lists of the same type, so a lineage tree can be several
 * levels deep, while similar strains use a separate type. Attributes such as effects, flavors,
 * conditions, negatives, symptoms, terps and topTerps are maps from a string key to an attribute
 * object, and cannabinoids map to their own type, so lookups go by key rather than by position.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.ArticleDTO
import melvetix.mobile.networking.models.common.CannabinoidDTO
import melvetix.mobile.networking.models.common.HighlightedPhotoDTO
import melvetix.mobile.networking.models.common.HighlightedReviewDTO
import melvetix.mobile.networking.models.common.VideoDTO

/**
 * Every property is nullable and defaults to null, so a JSON object that leaves out any key still
 * decodes, and readers must null-check each field. Counts use Long or Int, as declared per field;
 * decoding a number that does not fit the declared type fails.
 */
@Serializable
data class StrainDTO(
    val articleTotalCount: Long? = null,
    val articlesAvailable: Boolean? = null,
    val averageRating: Float? = null,
    val award: StrainAwardDTO? = null,
    val cannabinoidDataProducerCount: Long? = null,
    val cannabinoids: Map<String, CannabinoidDTO>? = null,
    val category: String? = null,
    val cbdPetalWithAvgImagePng: String? = null,
    val cbdPotencyScore: Double? = null,
    val celebrationColors: List<String>? = null,
    val chemotype: String? = null,
    val children: List<StrainDTO>? = null,
    val conditions: Map<String, StrainAttributeDTO>? = null,
    val description: String? = null,
    val descriptionPlain: String? = null,
    val distanceMi: Double? = null,
    val effects: Map<String, StrainAttributeDTO>? = null,
    val energizeScore: Double? = null,
    val flavors: Map<String, StrainAttributeDTO>? = null,
    val growInfo: GrowInfoDTO? = null,
    val highlightedArticles: List<ArticleDTO>? = null,
    val highlightedPhotos: List<HighlightedPhotoDTO>? = null,
    val highlightedReviews: List<HighlightedReviewDTO>? = null,
    val id: Long? = null,
    val name: String? = null,
    val negatives: Map<String, StrainAttributeDTO>? = null,
    val nugImage: String? = null,
    val parents: List<StrainDTO>? = null,
    val popularCities: List<String>? = null,
    val rating: Float? = null,
    val reviewCount: Int? = null,
    val similarStrains: List<SimilarStrainDTO>? = null,
    val similarStrainsNearby: List<SimilarStrainDTO>? = null,
    val slug: String? = null,
    val spotlightVideo: VideoDTO? = null,
    val stockNugImage: String? = null,
    val strainId: Long? = null,
    val subtitle: String? = null,
    val symbol: String? = null,
    val symptoms: Map<String, StrainAttributeDTO>? = null,
    val terps: Map<String, StrainAttributeDTO>? = null,
    val thcPetalWithAvgImagePng: String? = null,
    val thcPotencyScore: Double? = null,
    val topEffect: String? = null,
    val topTerps: Map<String, StrainAttributeDTO>? = null,
    val totalFollowers: Int? = null,
    val totalPhotoCount: Long? = null,
    val traitsSourceCountTotal: Int? = null,
    val trending: Boolean? = null,
    val videoUrl: String? = null,
)
