/*
 * Common nullable fields of review DTOs; each implementation turns itself into a UserReview
 * through toUserReview.
 */
package melvetix.android.core.network.model.user

import android.annotation.SuppressLint
import java.time.ZonedDateTime
import melvetix.android.core.model.user.UserReview

@SuppressLint("MissingJsonClassAnnotation")
interface UserReviewDTO {
    val id: Long?
    val created: ZonedDateTime?
    val reviewType: String?
    val text: String?
    val rating: Double?

    fun toUserReview(): UserReview
}
