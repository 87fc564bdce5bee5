/*
 * Moshi-parsed photo record whose fields are all nullable with null defaults, so missing JSON keys
 * still parse.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

import melvetix.android.core.network.model.user.UserDTO

@JsonClass(generateAdapter = true)
data class DispensaryPhotoDTO(
    val id: Long? = null,
    val imageUrl: String? = null,
    val smallThumb: String? = null,
    val user: UserDTO? = null,
    val created: ZonedDateTime? = null,
)
