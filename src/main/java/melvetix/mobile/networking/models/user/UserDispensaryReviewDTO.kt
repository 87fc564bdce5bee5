/*
 * Converts a network dispensary review into the app's UserDispensaryReview model, substituting
 * defaults wherever the payload omits a field.
 */
package melvetix.mobile.networking.models.user

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.user.UserDispensaryReview
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.networking.models.dispensary.DispensaryDTO
import melvetix.mobile.networking.models.dispensary.toDispensary

/**
 * The serial name marks this subclass within polymorphic UserReviewDTO data, and every field
 * defaults to null so absent keys still decode.
 */
@Serializable
@SerialName("dispensaryReview")
data class UserDispensaryReviewDTO (
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val id: Long? = null,
    val rating: Double? = null,
    val text: String? = null,
    val dispensary: DispensaryDTO? = null,
) : UserReviewDTO() {
    override fun toUserReview(): UserReview {
        // For example, a payload holding only rating 4.5 yields id -1 and empty text, while a
        // missing dispensary stays null.
        return UserDispensaryReview(
            created = created,
            id = id ?: -1L,
            rating = rating ?: 0.0,
            text = text ?: "",
            dispensary = dispensary?.toDispensary()
        )
    }
}
