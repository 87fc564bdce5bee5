/*
 * Converts a network dispensary review into a UserReview, filling null text, id and rating with
 * empty or zero values and always tagging it DISPENSARY.
 */
package melvetix.android.core.network.model.user

import android.annotation.SuppressLint
import java.time.ZonedDateTime
import melvetix.android.core.model.orEpoch
import melvetix.android.core.model.user.ReviewType
import melvetix.android.core.model.user.UserReview
import melvetix.android.core.network.model.dispensary.DispensaryDTO

@SuppressLint("MissingJsonClassAnnotation")
data class DispensaryUserReviewDTO(
    override val id: Long?,
    override val created: ZonedDateTime?,
    override val reviewType: String?,
    override val text: String?,
    override val rating: Double?,
    val dispensary: DispensaryDTO?,
) : UserReviewDTO {
    /**
     * toInt truncates the rating, so 4.7 becomes 4; a null dispensary leaves the name and image
     * URL empty.
     */
    override fun toUserReview() = UserReview(
        text = text.orEmpty(),
        createdAt = created.orEpoch(),
        rating = rating?.toInt() ?: 0,
        reviewId = id ?: 0L,
        reviewType = ReviewType.DISPENSARY,
        reviewedForName = dispensary?.name.orEmpty(),
        reviewedForImageUrl = dispensary?.logoUrl.orEmpty(),
    )
}
