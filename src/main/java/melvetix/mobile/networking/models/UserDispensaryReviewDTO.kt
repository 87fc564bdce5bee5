/*
 * Decodes a review of a dispensary, chosen when the JSON discriminator equals "dispensaryReview",
 * and turns it into the UserDispensaryReview domain model.
 */
package melvetix.mobile.networking.models

import java.time.ZonedDateTime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.user.UserDispensaryReview
import melvetix.mobile.models.user.UserReview

@Serializable
@SerialName("dispensaryReview")
data class UserDispensaryReviewDTO(
    @Serializable(with = NullableNativeDateTimeSerializer::class) val created: ZonedDateTime? = null,
    val id: Long? = null,
    val rating: Double? = null,
    val text: String? = null,
    private val dispensary: DispensaryDTO? = null,
) : UserReviewDTO() {
    override fun toUserReview(): UserReview {
        // Absent fields get defaults: id -1, rating 0.0 and empty text, while created and
        // dispensary stay null; e.g. {"rating":4.5} yields id -1 and rating 4.5.
        return UserDispensaryReview(
            created = created,
            id = id ?: -1,
            rating = rating ?: 0.0,
            text = text ?: "",
            dispensary = dispensary?.let { dispDto -> dispDto.run { this.toDispensary() } },
        )
    }
}
