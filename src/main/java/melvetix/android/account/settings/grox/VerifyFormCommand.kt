/*
 * Defines a state command that emits three state-reducing functions for the account settings form:
 * mark validation in progress, apply the form check, then mark validation successful. Each reducer
 * takes the previous MyAccountSettingsState and returns a copy. The check reads validationResult
 * and the SMS consent flag in userSettings.
 */
package melvetix.android.account.settings.grox

import io.reactivex.Observable
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.core.rx.plus
import melvetix.android.core.rx.toObservable
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

class VerifyFormCommand : SapphireCommand<MyAccountSettingsState> {

    override fun actions(): Observable<out (MyAccountSettingsState) -> MyAccountSettingsState> =
        handleInProgress() +
                validateForm() +
                handleSuccess()

    private fun handleInProgress(): Observable<(MyAccountSettingsState) -> MyAccountSettingsState> =
        SetValidationLoadStateAction(LoadState.InProgress).toObservable()

    private fun handleSuccess() =
        SetValidationLoadStateAction(LoadState.Success).toObservable()

    private fun validateForm() =
        VerifyFormAction().toObservable()

    class VerifyFormAction :
        (MyAccountSettingsState) -> MyAccountSettingsState {

        override fun invoke(oldState: MyAccountSettingsState): MyAccountSettingsState {
            val hasSmsConsentToValidate = oldState.validationResult.isSmsConsentRequired
            val hasCheckedSmsConsent = (hasSmsConsentToValidate
                    && oldState.userSettings.acceptedSmsNotificationTermsOfUse)
            // Worked case: if consent is required but not accepted, formVerified is false and
            // showSmsConsentError is true. If consent is not required, formVerified equals
            // isValid(), which needs both email and phone valid, and no consent error is shown.
            val isFormValid = oldState.validationResult.isValid()
                    && (hasCheckedSmsConsent || !hasSmsConsentToValidate)
            val hasToShowSmsConsentError = hasSmsConsentToValidate && !hasCheckedSmsConsent
            return oldState.copy(
                formVerified = isFormValid,
                showSmsConsentError = hasToShowSmsConsentError
            )
        }
    }
}
