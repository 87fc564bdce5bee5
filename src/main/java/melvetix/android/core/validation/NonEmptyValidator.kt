/*
 * Rejects blank input, including whitespace-only strings, by throwing ValidationException.
 */
package melvetix.android.core.validation

class NonEmptyValidator(override val errorMessage: String) : Validator<String> {
  override fun validate(input: String) {
    if (input.isBlank()) {
      throw ValidationException(errorMessage)
    }
  }
}
