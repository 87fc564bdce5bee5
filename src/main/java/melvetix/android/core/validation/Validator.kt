/*
 * In the implementations here, validate throws ValidationException carrying errorMessage when the
 * input fails.
 */
package melvetix.android.core.validation

interface Validator<T> {
  fun validate(input: T)

  val errorMessage: String
}
