/*
 * Wraps an optional list of strains, and an omitted data key defaults to null.
 */
package melvetix.android.core.network.model.strain

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.stevo.StrainDTO

@JsonClass(generateAdapter = true)
data class TrendingRegionalStrainsDTO(
  val data: List<StrainDTO>? = null,
)
