package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.menu.CannabinoidDTO

/**
 * Every field is nullable. Only terps has a default, so Kotlin callers may leave it out.
 */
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
