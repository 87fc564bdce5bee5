/*
 * Carries the email and phone error texts shown under the profile inputs.
 */
package melvetix.android.account.settings.profile

data class AccountProfileFormValidationVM(
    val emailError: String = "",
    val phoneError: String = ""
)
