package melvetix.mobile.ui.validator

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import melvetix.mobile.ui.validator.ValidationResult.Invalid
import melvetix.mobile.ui.validator.ValidationResult.Valid

class PhoneNumberValidator {
    private val phoneUtil = PhoneNumberUtil.getInstance()

    /**
     * libphonenumber decides, as the app's other PhoneNumberValidator does; a number written without
     * a leading "+" country code is read in the device's region, and one that can't be parsed is invalid.
     */
    fun validate(input: String): ValidationResult =
        if (runCatching { phoneUtil.isValidNumber(phoneUtil.parse(input, Locale.getDefault().country)) }.getOrDefault(false)) Valid
        else Invalid
}
