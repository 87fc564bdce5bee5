/*
 * A serializable review a user wrote, holding its id, rating and text, plus the reviewed strain,
 * which may be null.
 */
package melvetix.mobile.models.user

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.strain.Strain

@Serializable
data class UserStrainReview (

    @Serializable(with = NullableNativeDateTimeSerializer::class)
    override val created: ZonedDateTime?,

    override val id: Long,
    override val rating: Double,
    override val text: String,

    val strain: Strain?


) : UserReview()
