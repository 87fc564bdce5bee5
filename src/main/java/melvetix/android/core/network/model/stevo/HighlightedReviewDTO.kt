/*
 * Carries one highlighted review and its author. Every property defaults to null, so JSON missing
 * any key still yields an instance through the defaults constructor the adapter calls.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.android.core.network.model.user.UserDTO

@JsonClass(generateAdapter = true)
class HighlightedReviewDTO(
    val consumptionMethod: String? = null,
    val created: ZonedDateTime? = null,
    val id: Long? = null,
    val rating: Double? = null,
    val reportedFeelings: List<String>? = null,
    val reportedFlavors: List<String>? = null,
    val text: String? = null,
    val upvotesCount: Int? = null,
    val user: UserDTO? = null,
)
