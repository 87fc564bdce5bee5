/*
 * Checks the email and phone fields and stores the outcome in validationResult; a null argument
 * leaves that field's earlier result untouched.
 */
package melvetix.android.account.settings.grox

import android.util.Patterns
import com.google.i18n.phonenumbers.PhoneNumberUtil
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.account.settings.profile.AccountProfileValidationResult
import melvetix.android.core.locale.LocaleProvider

class ValidateFieldAction(
  private val email: String? = null,
  private val phoneNumber: String? = null,
  private val localeProvider: LocaleProvider
) : (MyAccountSettingsState) -> MyAccountSettingsState {

  private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

  override fun invoke(oldState: MyAccountSettingsState): MyAccountSettingsState {
    val validationResult = oldState.validationResult
    return oldState.copy(
      validationResult =
        (email?.let { validationResult.copy(isEmailValid = isEmailValid(it)) } ?: validationResult).let {
          // A non-null phone also sets isSmsConsentRequired: "" gives valid and not required,
          // while a number that fails parsing gives invalid and required.
          phoneNumber?.let { phone -> it.copy(isPhoneValid = isPhoneValid(phone), isSmsConsentRequired = phone.isNotBlank()) } ?: it
        }
    )
  }


  private fun isEmailValid(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
  }

  private fun isPhoneValid(phoneNumber: String): Boolean {
    // Blank counts as valid, so clearing the field never marks the phone as wrong.
    if (phoneNumber.isBlank()) return true
    // The number is parsed with the region from localeProvider and must be valid for that same
    // region, so a number from another country fails; any exception also yields false.
    return try {
      val countryCode = localeProvider.countryCode
      val number = phoneUtil.parse(phoneNumber, countryCode)
      return phoneUtil.isValidNumberForRegion(number, countryCode)
    } catch (e: Exception) {
      false
    }
  }

}
