/*
 * Models a strain as received from the network. Every property is nullable and defaults to null,
 * so any subset of keys may be missing. The maps for conditions, effects, flavors, negatives,
 * symptoms and terps each go from a string key to a StrainAttributeDTO. The JsonClass annotation
 * marks the class for an adapter like the ones shown for the other DTOs here.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.menu.CannabinoidDTO
import melvetix.android.core.network.model.strain.StrainAwardDTO
import melvetix.android.core.network.model.video.VideoDTO

/**
 * Parents, children and similarStrains nest StrainDTO again, either directly or through
 * SimilarStrainDTO, so one response can hold a tree of strains of any depth.
 */
@JsonClass(generateAdapter = true)
class StrainDTO(
    val averageRating: Float? = null,
    val award: StrainAwardDTO? = null,
    val cannabinoids: Map<String, CannabinoidDTO>? = null,
    val category: String? = null,
    val celebrationColors: List<String>? = null,
    val children: List<StrainDTO>? = null,
    val conditions: Map<String, StrainAttributeDTO>? = null,
    val description: String? = null,
    val descriptionPlain: String? = null,
    val effects: Map<String, StrainAttributeDTO>? = null,
    val energizeScore: Double? = null,
    val flavors: Map<String, StrainAttributeDTO>? = null,
    val highlightedPhotos: List<HighlightedPhotoDTO>? = null,
    val highlightedReviews: List<HighlightedReviewDTO>? = null,
    val id: Long? = null,
    val name: String? = null,
    val negatives: Map<String, StrainAttributeDTO>? = null,
    val nugImage: String? = null,
    val parents: List<StrainDTO>? = null,
    val rating: Float? = null,
    val reviewCount: Int? = null,
    val similarStrains: List<SimilarStrainDTO>? = null,
    val slug: String? = null,
    val spotlightVideo: VideoDTO? = null,
    val stockNugImage: String? = null,
    val strainId: Long? = null,
    val subtitle: String? = null,
    val symptoms: Map<String, StrainAttributeDTO>? = null,
    val terps: Map<String, StrainAttributeDTO>? = null,
    val topEffect: String? = null,
    val totalFollowers: Int? = null,
    val traitsSourceCountTotal: Int? = null,
)
