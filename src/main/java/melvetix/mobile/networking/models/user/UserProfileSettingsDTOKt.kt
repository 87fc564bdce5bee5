/*
 * Maps profile data between the network DTO and the app models, filling in defaults for missing
 * values on read and sending only the editable fields on write; birth dates travel as UTC
 * midnight.
 */
@file:JvmName("UserProfileSettingsDTOKt")

package melvetix.mobile.networking.models.user

import kotlinx.datetime.atTime
import melvetix.mobile.core.datetime.NativeTimeZones
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.core.datetime.toNativeDateTime
import melvetix.mobile.models.user.UserProfileSettings
import melvetix.mobile.models.user.UserProfileSettingsUpdate

/**
 * A missing id becomes -1 and missing strings become empty; the birth date keeps only its UTC
 * calendar date.
 */
fun UserProfileSettingsDTO.toUserProfileSettings() = UserProfileSettings(
    id = id ?: -1,
    avatar = avatar.orEmpty(),
    dateOfBirth = dateOfBirth?.toLocalDateTime(NativeTimeZones.utc)?.date,
    email = email.orEmpty(),
    name = name.orEmpty(),
    phoneNumber = phoneNumber.orEmpty(),
    preferredName = preferredName.orEmpty(),
    publicId = publicId.orEmpty(),
    smsOptedInAt = smsOptedInAt,
    username = username.orEmpty()
)

/**
 * Unset fields such as id and username stay null.
 */
fun UserProfileSettingsUpdate.toUserProfileSettingsDTO() = UserProfileSettingsDTO(
    dateOfBirth = dateOfBirth?.atTime(0, 0)?.toNativeDateTime(NativeTimeZones.utc),
    email = email,
    name = name,
    phoneNumber = phoneNumber,
    preferredName = preferredName
)
