package melvetix.android.account.settings.profile

import io.reactivex.Observable
import java.time.LocalDate

/**
 * User input comes out of the observe methods as Observables, and output goes back in through
 * render, renderValidationError, showLoading and the dialog methods. Validation errors have their
 * own method, so they can update without a full render of the profile. The birthday dialog returns
 * an Observable, so the picked date arrives as a stream rather than through another callback.
 */
interface AccountProfileView {

    /**
     * Notifies when the user focuses the name text input
     *
     * @return observable with the callbacks of the field
     */
    fun observeNameInputFocused(): Observable<Unit>

    /**
     * Notifies when the user changes the content of the name input
     *
     * @return observable with the new content of the field
     */
    fun observeNameInputChange(): Observable<String>

    /**
     * Notifies when the user focuses the email text input
     *
     * @return observable with the callbacks of the field
     */
    fun observeEmailInputFocused(): Observable<Unit>

    /**
     * Notifies when the user changes the content of the email input
     *
     * @return observable with the new content of the field
     */
    fun observeEmailInputChange(): Observable<String>

    /**
     * Notifies when the user focuses the phone text input
     *
     * @return observable with the callbacks of the field
     */
    fun observePhoneInputFocused(): Observable<Unit>

    /**
     * Notifies when the user changes the content of the phone input
     *
     * @return observable with the new content of the field
     */
    fun observePhoneInputChange(): Observable<String>

    /**
     * Notifies when the user clicked the birthday selector button
     *
     * @return observable unit when the button is clicked
     */
    fun observeBirthdayButtonClick(): Observable<Unit>

    /**
     * Notifies when the user clicked the delete account button
     *
     * @return observable unit when the button is clicked
     */
    fun observeDeleteAccountClick(): Observable<Unit>

    /**
     * Notifies when the user clicked the SMS consent usage
     *
     * @return true if the user consent the application of SMS Consent usage
     */
    fun observeSmsConsentUsageChange(): Observable<Boolean>

    /**
     * Renders the UI from the provided UI state view model.
     *
     * @param vm     the View Model of the current UI state
     */
    fun render(vm: AccountProfileVM)

    /**
     * Renders the errors if present.
     *
     * @param vm     the View Model of the validation errors
     */
    fun renderValidationError(vm: AccountProfileFormValidationVM)

    /**
     * Sets the state of the loading.
     *
     * @param show   the state of the loading
     */
    fun showLoading(show: Boolean)

    /**
     * Shows a birthday selection dialog.
     *
     * @param birthday the selected birthday
     * @return the selected date from the picker
     */
    fun showBirthdaySelectionDialog(birthday: LocalDate): Observable<LocalDate>

    /**
     * Shows a dialog with an error message
     */
    fun showDeleteUserError()

    fun destroy()
}
