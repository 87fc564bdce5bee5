/*
 * Holds one dispensary review as received over the network. Moshi builds its JSON adapter from
 * this class. None of the fourteen properties has a default and all are nullable, so any of them
 * may be null after parsing. The created timestamp needs a ZonedDateTime adapter registered with
 * Moshi.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.common.ReviewBadgeDTO
import melvetix.android.core.network.model.user.UserDTO
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DispensaryReviewDTO(
    val badges: List<ReviewBadgeDTO>?,
    val created: ZonedDateTime?,
    val hasCurrentUserFlagged: Boolean?,
    val hasCurrentUserUpvoted: Boolean?,
    val id: Long?,
    val isPrivate: Boolean?,
    val language: String?,
    val rating: Float?,
    val responseText: String?,
    val text: String?,
    val upvotesCount: Int?,
    val user: UserDTO?,
    val wouldRecommend: Boolean?,
    val wouldShopAgain: Boolean?
)
