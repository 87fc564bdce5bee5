package melvetix.android.account.settings.profile

/**
 * Validation result of the User data requested in the AccountProfileScreen
 *
 * @property isEmailValid true if the email passed the validations
 * @property isPhoneValid true if the phone number passes the validations
 * @property isSmsConsentRequired true if the consent of receiving SMS is required
 */
data class AccountProfileValidationResult(
    val isEmailValid: Boolean = false,
    val isPhoneValid: Boolean = false,
    val isSmsConsentRequired: Boolean = true,
) {
    /**
     * @return `true` if both the email and the phone number are valid.
     */
    fun isValid() = isEmailValid && isPhoneValid
}
