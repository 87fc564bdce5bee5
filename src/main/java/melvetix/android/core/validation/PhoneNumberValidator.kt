/*
 * Validates phone numbers with libphonenumber and reports every failure, whether unparsable or
 * invalid, as a ValidationException with the same message.
 */
package melvetix.android.core.validation

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class PhoneNumberValidator(override val errorMessage: String) : Validator<String> {
  private val phoneUtil = PhoneNumberUtil.getInstance()
  /**
   * The region comes from the device locale at construction and is used to read numbers written
   * without a country code.
   */
  private val defaultRegion = Locale.getDefault().country

  override fun validate(input: String) {
    try {
      if (!phoneUtil.isValidNumber(phoneUtil.parse(input, defaultRegion))) {
        throw ValidationException(errorMessage)
      }
    } catch (exception: Exception) {
      throw ValidationException(errorMessage)
    }
  }
}
