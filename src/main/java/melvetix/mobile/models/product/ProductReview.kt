/*
 * Holds one product review for kotlinx.serialization; every property has a default, so input
 * missing any field still decodes.
 */
package melvetix.mobile.models.product

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.review.ReviewUser

/**
 * createdAt is read through NullableNativeDateTimeSerializer and stays null when absent, while a
 * missing id becomes -1.
 */
@Serializable
data class ProductReview(
    val id: Long = -1,
    val brandName: String = "",
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null,
    val downvoteCount: Int = 0,
    val hasCurrentUserFlagged: Boolean = false,
    val hasCurrentUserUpvoted: Boolean = false,
    val isPrivate: Boolean = false,
    val productSlug: String = "",
    val rating: Double = 0.0,
    val text: String = "",
    val upvoteCount: Int = 0,
    val user: ReviewUser? = null,
)
