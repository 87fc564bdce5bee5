/*
 * Holds one product review as the network layer decodes it with kotlinx.serialization, keeping
 * every value nullable; the creation time is parsed by a custom nullable ZonedDateTime serializer,
 * and toProductReview later turns this into the domain ProductReview.
 */
package melvetix.mobile.networking.models.product

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.networking.models.user.UserDTO

/**
 * Every property defaults to null, so a payload that lacks any key still decodes.
 */
@Serializable
data class ProductReviewDTO(
    val id: Long? = null,
    val brandName: String? = null,
    val created: @Serializable(with = NullableNativeDateTimeSerializer::class) ZonedDateTime? = null,
    val downvoteCount: Int? = null,
    val hasCurrentUserFlagged: Boolean? = null,
    val hasCurrentUserUpvoted: Boolean? = null,
    val isPrivate: Boolean? = null,
    val productSlug: String? = null,
    val rating: Double? = null,
    val text: String? = null,
    val upvoteCount: Int? = null,
    val user: UserDTO? = null,
)
