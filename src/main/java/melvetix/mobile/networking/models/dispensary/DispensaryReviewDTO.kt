/*
 * Holds one dispensary review decoded by kotlinx.serialization. Every property is nullable and
 * defaults to null, so a JSON object missing any key still decodes. The created timestamp is read
 * through NullableNativeDateTimeSerializer into a ZonedDateTime.
 */
package melvetix.mobile.networking.models.dispensary

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.networking.models.common.ReviewBadgeDTO
import melvetix.mobile.networking.models.user.UserDTO

/**
 * As a data class, its equality and copy cover all fourteen properties.
 */
@Serializable
data class DispensaryReviewDTO(
    val badges: List<ReviewBadgeDTO>? = null,
    @Serializable(NullableNativeDateTimeSerializer::class) val created: ZonedDateTime? = null,
    val hasCurrentUserFlagged: Boolean? = null,
    val hasCurrentUserUpvoted: Boolean? = null,
    val id: Long? = null,
    val isPrivate: Boolean? = null,
    val language: String? = null,
    val rating: Float? = null,
    val responseText: String? = null,
    val text: String? = null,
    val upvotesCount: Int? = null,
    val user: UserDTO? = null,
    val wouldRecommend: Boolean? = null,
    val wouldShopAgain: Boolean? = null,
)
