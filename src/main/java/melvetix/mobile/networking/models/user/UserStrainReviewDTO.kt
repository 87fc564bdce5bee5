/*
 * Decodes a review whose "reviewType" is "strainReview", with every field optional, and maps it to
 * a UserStrainReview, filling absent values with defaults and converting the nested strain
 * payload.
 */
package melvetix.mobile.networking.models.user

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.models.user.UserStrainReview
import melvetix.mobile.networking.models.strain.StrainDTO
import melvetix.mobile.networking.models.strain.toStrain

@Serializable
@SerialName("strainReview")
data class UserStrainReviewDTO(
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val id: Long? = null,
    val rating: Double? = null,
    val text: String? = null,
    private val strain: StrainDTO? = null
) : UserReviewDTO() {
    /**
     * A missing id becomes -1, a missing rating 0.0 and missing text empty; created stays null,
     * and a null strain stays null.
     */
    override fun toUserReview(): UserReview = UserStrainReview(
        created = created,
        id = id ?: -1,
        rating = rating ?: 0.0,
        text = text ?: "",
        strain = strain?.toStrain()
    )
}
