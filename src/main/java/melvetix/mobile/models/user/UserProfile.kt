/*
 * Holds a user's profile for kotlinx serialization; every field defaults to null, so payloads
 * missing fields still decode.
 */
package melvetix.mobile.models.user

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * userSince needs NullableNativeDateTimeSerializer because kotlinx serialization has no built-in
 * serializer for ZonedDateTime.
 */
@Serializable
data class UserProfile(
    val id: Long? = null,
    val username: String? = null,
    val profileImageUrl: String? = null,
    @kotlinx.serialization.Serializable(with = NullableNativeDateTimeSerializer::class)
    val userSince: ZonedDateTime? = null
)
