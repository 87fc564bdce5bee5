/*
 * Turns each screen state into the date-of-birth error text: the localized invalid-date string
 * when validation is Invalid, otherwise an empty string.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.invalid_date_message
import melvetix.mobile.ui.validator.ValidationResult
import org.jetbrains.compose.resources.getString

internal class DobErrorMessageCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<ProfileSettingsScreenState> {
    override suspend fun emit(value: ProfileSettingsScreenState) {
        val message = if (value.dobValidationResult == ValidationResult.Invalid) {
            getString(Res.string.invalid_date_message)
        } else ""

        // Every state emits, so a repeated message is passed along again rather than skipped.
        downstream.emit(message)
    }
}
