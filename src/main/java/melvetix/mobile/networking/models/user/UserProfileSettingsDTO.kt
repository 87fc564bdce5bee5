/*
 * Holds a user's profile settings as sent over the network, with each field nullable and
 * defaulting to null so that partial payloads still decode.
 */
package melvetix.mobile.networking.models.user

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * Both date-time fields use NullableNativeDateTimeSerializer instead of the default serializer.
 */
@Serializable
data class UserProfileSettingsDTO(
    val id: Long? = null,
    val avatar: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val dateOfBirth: ZonedDateTime? = null,
    val email: String? = null,
    val isEmailVerified: Boolean? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val preferredName: String? = null,
    val publicId: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val smsOptedInAt: ZonedDateTime? = null,
    val username: String? = null
)
