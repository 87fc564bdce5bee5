/*
 * Sealed base for review payloads: the "reviewType" JSON field picks the subclass, which converts
 * itself into a UserReview.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

import melvetix.mobile.models.user.UserReview

@Serializable
@JsonClassDiscriminator("reviewType")
sealed class UserReviewDTO {
    abstract fun toUserReview(): UserReview
}
