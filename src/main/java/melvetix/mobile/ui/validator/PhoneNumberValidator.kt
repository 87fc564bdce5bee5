package melvetix.mobile.ui.validator

import melvetix.mobile.ui.validator.ValidationResult.Invalid
import melvetix.mobile.ui.validator.ValidationResult.Valid

class PhoneNumberValidator {
    /**
     * Spaces, dashes, dots and parentheses are ignored. Ten digits are valid, or eleven when the
     * first is the country code 1; a leading + is allowed.
     */
    fun validate(input: String): ValidationResult {
        val digits = input.trim().removePrefix("+").filterNot { it in " -.()" }
        return when {
            digits.any { !it.isDigit() } -> Invalid
            digits.length == 10 -> Valid
            digits.length == 11 && digits.startsWith("1") -> Valid
            else -> Invalid
        }
    }
}
