/*
 * Holds one follow record as read from JSON; every field is nullable and defaults to null.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class FollowResultDTO(
    val id: Long? = null,
    val dateFollowed: ZonedDateTime? = null,
    val followeeId: Long? = null,
    val followeeType: String? = null,
    val followerId: Long? = null
)
