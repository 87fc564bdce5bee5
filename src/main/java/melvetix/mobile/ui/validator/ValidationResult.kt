/*
 * Two-state outcome that the validators return; callers compare it with Valid or Invalid.
 */
package melvetix.mobile.ui.validator

sealed class ValidationResult {
    object Valid : ValidationResult()
    object Invalid : ValidationResult()
}
