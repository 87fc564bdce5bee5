/*
 * Maps each profile settings state to phone error text: a localized message when validation is
 * Invalid, otherwise an empty string.
 */
package melvetix.mobile.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.phone_validation_error
import melvetix.mobile.ui.validator.ValidationResult
import org.jetbrains.compose.resources.getString

class PhoneValidationMapFlowCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<ProfileSettingsScreenState> {
    override suspend fun emit(value: ProfileSettingsScreenState) {
        if(value.phoneNumberValidationResult == ValidationResult.Invalid) {
            // getString suspends while it loads the string resource, and it runs in the coroutine
            // that collects the upstream flow.
            getString(Res.string.phone_validation_error).let {
                collector.emit(value = it)
            }
        } else {
            // Any result other than Invalid sends an empty string, so a corrected number clears an
            // earlier error.
            collector.emit(value = "")
        }
    }
}
