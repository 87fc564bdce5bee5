/*
 * Screen contract: render, close and showSmsConsentError push changes in, and each user action
 * comes back as an Observable that emits Unit.
 */
package melvetix.android.account.settings

import io.reactivex.Observable

interface MyAccountSettingsView {

    fun close()

    fun render(vm: MyAccountSettingsVM)
    fun observeUpClicked(): Observable<Unit>
    fun observeSaveClicked(): Observable<Unit>

    fun observeProfilePhotoClicked(): Observable<Unit>
    fun observeProfileTabSelected(): Observable<Unit>
    fun observeSettingsTabSelected(): Observable<Unit>
    fun observeSmsConsentErrorDismissed(): Observable<Unit>
    fun showSmsConsentError()
}
