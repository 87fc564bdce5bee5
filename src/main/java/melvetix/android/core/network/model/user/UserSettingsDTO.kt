/*
 * Holds a user's settings. Every property is nullable and defaults to null, so any subset of keys
 * can be read from JSON or set in code.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The two date fields can only be read or written if the Moshi instance has a ZonedDateTime
 * adapter.
 */
@JsonClass(generateAdapter = true)
data class UserSettingsDTO(
    val avatar: String? = null,
    val username: String? = null,
    val name: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val age: Int? = null,
    val emailNotifications: Boolean? = null,
    val facebook: Boolean? = null,
    val twitter: Boolean? = null,
    val dateOfBirth: ZonedDateTime? = null,
    val userId: String? = null,
    val phoneNumber: String? = null,
    val acceptedSmsNotificationTermsOfUseOn: ZonedDateTime? = null,
    val acceptedSmsNotificationTermsOfUseVersion: Int? = null,
)
