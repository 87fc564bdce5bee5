/*
 * Checks an email string in order: first whether it is blank, then the length limits on its parts,
 * then the character pattern. The first check that fails returns Invalid.
 */
package melvetix.mobile.ui.validator

import melvetix.mobile.ui.validator.ValidationResult.Invalid
import melvetix.mobile.ui.validator.ValidationResult.Valid

class EmailValidator {
    private val pattern: Regex = Regex("^[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~](\\.?[-!#$%&'*+/0-9=?A-Z^_a-z`{|}~])*@[a-zA-Z0-9](-*\\.?[a-zA-Z0-9])*\\.[a-zA-Z](-?[a-zA-Z0-9])+\$")

    fun validate(input: String): ValidationResult =
        with(input) {
            when {
                isBlank() -> Invalid
                // local part, domain and each domain label must stay within their length limits
                split("@").let {
                    it.size != 2 || it[0].length > 64 || it[1].length > 255 || it[1]
                        .split(".").any { s -> s.length > 63 }
                } -> Invalid
                pattern.matches(input) -> Valid
                else -> Invalid
            }
        }

}
