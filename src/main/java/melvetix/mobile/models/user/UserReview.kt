/*
 * Sealed serializable review base whose subclasses supply an id, a rating, text and a nullable
 * creation time.
 */
package melvetix.mobile.models.user

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable

@Serializable
sealed class UserReview {
    abstract val created: ZonedDateTime?
    abstract val id: Long
    abstract val rating: Double
    abstract val text: String
}
