/*
 * Converts a network strain review into a UserReview, defaulting null text, id and rating to empty
 * or zero values and always tagging it STRAIN.
 */
package melvetix.android.core.network.model.user

import android.annotation.SuppressLint
import java.time.ZonedDateTime
import melvetix.android.core.model.orEpoch
import melvetix.android.core.model.user.ReviewType
import melvetix.android.core.model.user.UserReview
import melvetix.android.core.network.model.stevo.StrainDTO

@SuppressLint("MissingJsonClassAnnotation")
data class StrainUserReviewDTO(
    override val id: Long?,
    override val created: ZonedDateTime?,
    override val reviewType: String?,
    override val text: String?,
    override val rating: Double?,
    val strain: StrainDTO?,
) : UserReviewDTO {
    /**
     * The nug image serves as the review's image; a rating of 3.9 truncates to 3, and a missing
     * strain gives an empty name and URL.
     */
    override fun toUserReview() = UserReview(
        text = text.orEmpty(),
        createdAt = created.orEpoch(),
        rating = rating?.toInt() ?: 0,
        reviewId = id ?: 0L,
        reviewType = ReviewType.STRAIN,
        reviewedForName = strain?.name.orEmpty(),
        reviewedForImageUrl = strain?.nugImage.orEmpty(),
    )
}
