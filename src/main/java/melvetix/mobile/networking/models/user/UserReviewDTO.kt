/*
 * Base of the polymorphic review payloads: the JSON "reviewType" field selects the subclass, which
 * converts itself to a UserReview.
 */
package melvetix.mobile.networking.models.user

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import melvetix.mobile.models.user.UserReview

@Serializable
@JsonClassDiscriminator("reviewType")
sealed class UserReviewDTO {
    abstract fun toUserReview(): UserReview
}
