package melvetix.android.account.settings.profile

/**
 * View model that represent the UI state in the Account's Personal Info screen
 *
 * @property name The name of the user
 * @property email The email of the user
 * @property phoneNumber The phone number of the user
 * @property dateOfBirth The birthdate of the user
 * @property gender The gender of the user
 * @property smsConsentChecked true if the user has check its consent of receiving SMS
 * @property showSmsConsentView true if the consent of receiving SMS is required to show the checkbox
 */
data class AccountProfileVM(
    val name: String,
    val email: String,
    val phoneNumber: String,
    val dateOfBirth: String,
    val gender: String,
    val smsConsentChecked: Boolean,
    val showSmsConsentView: Boolean
)
