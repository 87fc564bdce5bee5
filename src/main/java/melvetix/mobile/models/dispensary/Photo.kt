/*
 * Serializable photo record; every field defaults to null, so payloads missing keys still decode.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.user.UserProfile

@Serializable
data class Photo(
    val id: Long? = null,
    val imageUrl: String? = null,
    @Serializable(NullableNativeDateTimeSerializer::class)
    val created: ZonedDateTime? = null,
    val owner: UserProfile? = null,
    val shareUrl: String? = null
) {
    companion object {
        /**
         * All-null instance from the defaults; by data-class equality any all-null Photo equals
         * it.
         */
        val NONE = Photo()
    }
}
