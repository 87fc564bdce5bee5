/*
 * Holds a user's profile, contact and notification preferences as one immutable value, with every
 * field defaulting to blank, zero, false or LocalDate.MIN.
 */
package melvetix.android.core.model.user

import java.time.LocalDate

data class UserSettings(
    val avatar: String = "",
    val username: String = "",
    val name: String = "",
    val email: String = "",
    val gender: String = "",
    val age: Int = 0,
    val emailNotifications: Boolean = false,
    val facebook: Boolean = false,
    val twitter: Boolean = false,
    val dateOfBirth: LocalDate = LocalDate.MIN,
    val userId: String = "",
    val phoneNumber: String = "",
    val acceptedSmsNotificationTermsOfUse: Boolean = false,
    val acceptedSmsNotificationTermsOfUseVersion: Int = 0,
) {
    companion object {
        /**
         * Because this is a data class, NONE equals any UserSettings() that is built with no
         * arguments.
         */
        val NONE = UserSettings()
    }
}
