/*
 * Holds one user review; every field has a default, and the date defaults to construction time.
 */
package melvetix.android.core.model.user

import java.time.ZonedDateTime

data class UserReview(
    val text: String = "",
    val date: ZonedDateTime = ZonedDateTime.now(),
    val rating: Int = 0,
    val id: Long = 0,
    val reviewType: ReviewType = ReviewType.UNKNOWN,
    val name: String = "",
    val imageUrl: String = ""
)
