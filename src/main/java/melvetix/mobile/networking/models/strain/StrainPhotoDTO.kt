package melvetix.mobile.networking.models.strain

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.user.UserProfile

/** A strain photo as the strain photo routes send it: the photo's fields and the slug of its strain. */
@Serializable
data class StrainPhotoDTO(
    val id: Long? = null,
    val imageUrl: String? = null,
    @Serializable(NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val owner: UserProfile? = null,
    val strainSlug: String = "",
) {
    fun toPhoto(): Photo = Photo(id = id, imageUrl = imageUrl, created = created, owner = owner)
}
