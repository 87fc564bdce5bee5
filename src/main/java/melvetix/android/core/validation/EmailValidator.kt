package melvetix.android.core.validation

import melvetix.mobile.ui.validator.ValidationResult

/** The form validator for an email field; the address rules are the shared layer's EmailValidator. */
class EmailValidator(override val errorMessage: String) : Validator<String> {
  private val rules = melvetix.mobile.ui.validator.EmailValidator()

  override fun validate(input: String) {
    if (rules.validate(input) != ValidationResult.Valid) {
      throw ValidationException(errorMessage)
    }
  }
}
