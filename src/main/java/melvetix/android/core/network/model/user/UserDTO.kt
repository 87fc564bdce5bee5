/*
 * Declares the JSON shape of a user as parsed by a Moshi-generated adapter. Every field is
 * nullable, so absent keys become null, and toUser supplies the defaults.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class UserDTO(
    val username: String?,
    val id: Long?,
    val email: String?,
    val name: String?,
    val gender: String?,
    val isSubscribedToNewsletter: Boolean?,
    val dateOfBirth: ZonedDateTime?,
    val profileImageUrl: String?,
    val favorites: UserFavoritesDTO?,
    val follows: UserFollowsDTO?,
    val reviewIds: List<Long>?,
    val flaggedReviewIds: List<Long>?,
    val reviewVotes: List<ReviewVoteDTO>?,
    val claims: List<Map<String, Any>>?,
    val phoneNumber: String?
)
