/*
 * Models one strain entry of a featured playlist from JSON and maps it to the app's TaggedStrain.
 * The mapping replaces each missing value with a default: zero, an empty string, an empty list, or
 * a strain type parsed from an empty category.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass
import melvetix.android.core.model.strain.TaggedStrain
import melvetix.android.core.network.common.toStrainTerpeneDetails
import melvetix.android.core.network.model.menu.CannabinoidDTO
import melvetix.android.core.network.model.menu.toStrainCannabinoidDetails
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainType

@JsonClass(generateAdapter = true)
data class FeaturedPlaylistStrainDTO(
  val id: Long?,
  val name: String?,
  val tag: String?,
  val topEffect: String?,
  val strainPlaylistPosition: Int?,
  val description: String?,
  val nugImage: String?,
  val slug: String?,
  val category: String?,
  val reviewCount: Int?,
  val averageRating: Double?,
  val cannabinoids: Map<String, CannabinoidDTO>?,
  val subtitle: String?,
  val terps: Map<String, StrainAttributeDTO>? = null,
)

/**
 * The tag falls back to topEffect and then to an empty string. For example, a null tag with
 * topEffect Sleepy gives the tag Sleepy, and both null give an empty tag.
 */
fun FeaturedPlaylistStrainDTO.toTaggedStrain(): TaggedStrain {
    return TaggedStrain(
        strain = Strain(
            id = id ?: 0,
            slug = slug ?: "",
            reviewCount = reviewCount ?: 0,
            name = name ?: "",
            rating = averageRating ?: 0.0,
            nugImage = nugImage ?: "",
            description = description ?: "",
            type = StrainType.parse(category ?: ""),
            subtitle = subtitle ?: "",
            cannabinoids = cannabinoids?.entries?.mapNotNull {
                // mapNotNull drops any cannabinoid whose conversion returns null, and the map keys
                // are discarded.
                it.value.toStrainCannabinoidDetails()
            } ?: emptyList(),
            terpenes = terps?.toStrainTerpeneDetails() ?: emptyList(),
            topEffect = topEffect ?: "",
        ),
        tag = tag ?: topEffect.orEmpty(),
        strainPlaylistPosition = strainPlaylistPosition ?: 0
    )
}
