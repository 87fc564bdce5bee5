/*
 * Holds the list of followed dispensaries; the property has no default, yet it may be null.
 */
package melvetix.android.core.network.model.user.follows

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.dispensary.DispensaryDTO

@JsonClass(generateAdapter = true)
data class FollowedDispensariesDTO(
  val dispensaries: List<DispensaryDTO>?,
)
