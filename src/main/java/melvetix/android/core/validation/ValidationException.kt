/*
 * As a data class, two exceptions with equal messages compare equal.
 */
package melvetix.android.core.validation

data class ValidationException(override val message: String) : Exception(message)
