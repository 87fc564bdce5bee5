/*
 * Serializable review of a dispensary that overrides the id, rating, text and creation time of
 * UserReview, and adds the reviewed dispensary.
 */
package melvetix.mobile.models.user

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.dispensary.Dispensary

@Serializable
data class UserDispensaryReview(
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    override val created: ZonedDateTime?,
    override val id: Long,
    override val rating: Double,
    override val text: String,
    val dispensary: Dispensary?
) : UserReview()
