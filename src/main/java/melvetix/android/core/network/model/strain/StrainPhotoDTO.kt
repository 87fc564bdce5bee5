/*
 * Holds one strain photo as decoded from JSON by its Moshi adapter; every field is nullable and
 * defaults to null, so any key missing from the JSON leaves its field null.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.android.core.network.model.stevo.NavigationLinksDTO
import melvetix.android.core.network.model.stevo.STEVOPartialUserDTO

@JsonClass(generateAdapter = true)
data class StrainPhotoDTO(
  val id: Long? = null,
  val created: ZonedDateTime? = null,
  val imageUrl: String? = null,
  val links: NavigationLinksDTO? = null,
  val strainReviewId: Long? = null,
  val strainSlug: String? = null,
  val user: STEVOPartialUserDTO? = null,
)
