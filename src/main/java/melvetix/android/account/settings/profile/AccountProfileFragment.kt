/*
 * Implements the account profile screen as a passive view. It configures the name, email, phone
 * and birthday controls, then attaches the presenter, which works with the screen only through the
 * AccountProfileView methods. User edits leave as RxJava observables built with RxBinding, while
 * delete requests go through a subject fed by the confirmation dialog; state comes back through
 * render, renderValidationError, showLoading and the dialog methods. The presenter is attached at
 * the end of onViewCreated and detached in onDestroyView. A Compose section at the bottom offers
 * account deletion and a warning text with a link.
 */
package melvetix.android.account.settings.profile

import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melvetix.android.account.R
import melvetix.android.account.databinding.FragmentMyAccountSettingsProfileBinding
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.getYears
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.DatePickerDialogFragment
import melvetix.android.core.ui.LoadingDialogFragment
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.orEmpty
import melvetix.android.core.ui.ext.safeShow
import melvetix.android.core.ui.ext.setTextIfChanged
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicLinkButton
import melvetix.android.ui.botanic.compose.SpanStyles

class AccountProfileFragment : TheseusBaseFragment(), AccountProfileView {
    /**
     * Must be assigned before onViewCreated, which attaches this presenter to the view.
     */
    lateinit var presenter: AccountProfilePresenter

    /**
     * Supplies the country code for the as-you-type phone formatter and the locale that sets the
     * minimum birthday age.
     */
    lateinit var localeProvider: LocaleProvider

    /**
     * Used to open the warning text's link as a webpage.
     */
    lateinit var navigator: Navigator

    private val nameInputLayout: TextInputLayout by bind(R.id.name_input_layout)
    private val emailInputLayout: TextInputLayout by bind(R.id.email_input_layout)
    private val phoneInputLayout: TextInputLayout by bind(R.id.phone_input_layout)
    private val phoneLegalCheckbox: CheckBox by bind(R.id.phone_legal_checkbox)
    private val dobButtonLayout: ViewGroup by bind(R.id.dob_button_layout)
    /**
     * Looked up inside the included birthday layout on every access rather than cached.
     */
    private val dobButton: Button get() = dobButtonLayout.findViewById(R.id.button)
    private val dobLabel: TextView get() = dobButtonLayout.findViewById(R.id.label)
    /**
     * Emits once per confirmed deletion from the confirmation dialog and is returned as-is by
     * observeDeleteAccountClick. Because it is a PublishSubject, only subscribers present at that
     * moment receive the event.
     */
    private val deleteAccountClickSubject: Subject<Unit> = PublishSubject.create()

    /**
     * Created on first use and reused for every showLoading call, so show and dismiss act on the
     * same dialog instance.
     */
    private val loadingDialog: LoadingDialogFragment by lazy { LoadingDialogFragment() }

    private lateinit var viewBinding: FragmentMyAccountSettingsProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMyAccountSettingsProfileBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nameInputLayout.hint = getString(R.string.profile_hint_name)
        nameInputLayout.editText?.setSingleLine()
        nameInputLayout.editText?.setInputType(
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        )
        nameInputLayout.editText?.setImeOptions(EditorInfo.IME_ACTION_NEXT) //Focuses next field

        emailInputLayout.hint = getString(R.string.profile_hint_email)
        emailInputLayout.editText?.setSingleLine()
        emailInputLayout.editText?.setInputType(
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )
        emailInputLayout.editText?.setImeOptions(EditorInfo.IME_ACTION_NEXT) //Focuses next field

        phoneInputLayout.hint = getString(R.string.profile_hint_phone)
        phoneInputLayout.editText?.setSingleLine()
        phoneInputLayout.editText?.setInputType(InputType.TYPE_CLASS_PHONE)
        phoneInputLayout.editText?.setImeOptions(EditorInfo.IME_ACTION_DONE) //Closes keyboard

        dobLabel.text = getString(R.string.profile_hint_birthday)

        // Hosts the Compose DangerZone. A delete click opens the confirmation dialog, and a link
        // click becomes a webpage navigation request.
        viewBinding.dangerZone.setContent {
            DangerZone(
                onDeleteAccountClick = { showAccountDeletionConfirmation() },
                onUrlClick = { url ->
                    navigator.navigateTo(NavigationRequest.Webpage(url, true))
                },
            )
        }

        // Attached only after every input is configured, so anything the presenter does on attach
        // finds configured views.
        presenter.attachView(this)

        // Adds a watcher that reformats the phone field as the user types, using the country from
        // localeProvider. The listener is registered on AndroidUiDispatcher.Main.
        lifecycleScope.launch {
            val formatter = PhoneNumberFormattingTextWatcher(localeProvider.countryCode)
            withContext(AndroidUiDispatcher.Main) {
                phoneInputLayout.editText?.addTextChangedListener(formatter)
            }
        }
    }

    private fun showAccountDeletionConfirmation() {
        // The positive button only dismisses the dialog. The negative button confirms deletion by
        // emitting into deleteAccountClickSubject.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.account_deletion_confirmation_dialog_title))
            .setMessage(getString(R.string.account_deletion_confirmation_dialog_message))
            .setPositiveButton(getString(R.string.account_deletion_confirmation_dialog_positive_button), null)
            .setNegativeButton(getString(R.string.account_deletion_confirmation_dialog_negative_button)) { _, _ ->
                deleteAccountClickSubject.onNext(Unit)
            }
            .create()
        // An AlertDialog's buttons exist only after it is shown, so the negative button is tinted
        // with the error color inside the show listener rather than right after create.
        dialog.setOnShowListener {
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(resources.getColor(R.color.melvetix_error, null))
        }

        dialog.show()
    }

    override fun render(vm: AccountProfileVM) {
        (nameInputLayout.editText)?.setTextIfChanged(vm.name)
        (emailInputLayout.editText)?.setTextIfChanged(vm.email)
        // The phone number is reformatted before it is put in the field, for example raw
        // 6502530000 becomes (650) 253-0000.
        val formattedPhone = getFormattedPhoneNumber(vm.phoneNumber)
        (phoneInputLayout.editText)?.setTextIfChanged(formattedPhone)
        // A programmatic change that flips the box is also reported by the checked-change
        // listener, so it can reach observeSmsConsentUsageChange.
        phoneLegalCheckbox.isChecked = vm.smsConsentChecked
        dobButton.text = vm.dateOfBirth
        phoneLegalCheckbox.setVisible(vm.showSmsConsentView)
    }

    private fun getFormattedPhoneNumber(rawPhoneNumber: String): String {
        return try {
            // Numbers without a country prefix are read as US numbers, and the NATIONAL format
            // drops the country code. Any parse failure, such as text that is not a phone number,
            // falls back to the raw string unchanged.
            val phoneNumber = PhoneNumberUtil.getInstance().parse(rawPhoneNumber, Locale.US.country)
            PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: Exception) {
            rawPhoneNumber
        }
    }

    override fun renderValidationError(vm: AccountProfileFormValidationVM) {
        emailInputLayout.error = vm.emailError
        phoneInputLayout.error = vm.phoneError
    }

    override fun observeBirthdayButtonClick(): Observable<Unit> {
        return dobButton.clicks()
    }

    override fun observeNameInputChange(): Observable<String> {
        return nameInputLayout.editText?.observeTextInputChange().orEmpty()
    }

    override fun observeEmailInputChange(): Observable<String> {
        return emailInputLayout.editText?.observeTextInputChange().orEmpty()
    }

    override fun observePhoneInputChange(): Observable<String> {
        return phoneInputLayout.editText?.observeTextInputChange().orEmpty()
    }

    override fun observeSmsConsentUsageChange(): Observable<Boolean> {
        // skipInitialValue drops the value emitted on subscribe, so only later checked changes are
        // sent.
        return phoneLegalCheckbox.checkedChanges().skipInitialValue()
    }

    override fun observeNameInputFocused(): Observable<Unit> {
        return nameInputLayout.editText?.observeFocused().orEmpty()
    }

    override fun observeEmailInputFocused(): Observable<Unit> {
        return emailInputLayout.editText?.observeFocused().orEmpty()
    }

    override fun observePhoneInputFocused(): Observable<Unit> {
        return phoneInputLayout.editText?.observeFocused().orEmpty()
    }

    override fun observeDeleteAccountClick(): Observable<Unit> {
        return deleteAccountClickSubject
    }

    override fun showBirthdaySelectionDialog(date: LocalDate): Observable<LocalDate> {
        // The Canada locale requires age 18 and every other locale 21. With 21, the latest
        // selectable date is the date 21 years before today.
        val minimumAge = if (localeProvider.getLocale().locale == Locale.CANADA) 18 else 21
        val maximumDate = DateTimeFactory.today.minus(minimumAge.getYears())

        val dialogFragment = DatePickerDialogFragment.newInstance(date, maximumDate)
        dialogFragment.safeShow(this, TAG_BIRTHDAY_SELECTION_DIALOG)
        // Only LocalDate events from the picker are forwarded; any other event type it emits is
        // dropped.
        return dialogFragment.observeEvents().ofType(LocalDate::class.java)
    }

    override fun onDestroyView() {
        // Detached before the views are torn down, so the presenter is released while the view
        // still exists.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun destroy() {
        // Closes the hosting activity, not just this fragment.
        requireActivity().finish()
    }

    override fun showLoading(show: Boolean) {
        // Shown through the child fragment manager with no tag, using the single lazily created
        // instance.
        if (show) {
            loadingDialog.show(childFragmentManager, null)
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * "Try again" reopens the deletion confirmation rather than retrying directly, so the user
     * must confirm again.
     */
    override fun showDeleteUserError() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_title_1)
            .setMessage(R.string.generic_error_message_1)
            .setPositiveButton(R.string.try_again) { _, _ -> showAccountDeletionConfirmation() }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    /**
     * Emits the field text as a String after each change; the value present at subscription is
     * skipped.
     */
    private fun EditText.observeTextInputChange(): Observable<String> {
        return this.textChanges()
            .skipInitialValue()
            .map { it.toString() }
    }

    /**
     * Emits only when the field gains focus; loss of focus is filtered out.
     */
    private fun EditText.observeFocused(): Observable<Unit> {
        return focusChanges()
            .filter { it }
            .map { Unit }
    }

    companion object {
        /**
         * Fragment tag under which the birthday date picker is shown.
         */
        private const val TAG_BIRTHDAY_SELECTION_DIALOG = "birthday_selection_dialog"
    }
}

/**
 * Draws a divider, a full-width delete button in the error color, and an italic grey warning whose
 * tail is a tappable link. Both actions are passed to the caller's callbacks.
 */
@Composable
internal fun DangerZone(
    onDeleteAccountClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    Column {
        Divider(modifier = Modifier.padding(top = 24.dp))
        Column(
            modifier = Modifier.padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BotanicLinkButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.my_account_delete_account),
                color = Botanic.Color.error,
                onClick = onDeleteAccountClick
            )
            val infoAnnotatedStr = buildAnnotatedString {
                append(stringResource(R.string.account_deletion_warning_head))
                append(" ")

                // Terms of Use link
                val termsOfUseUrl = "https://www.terms-site.example/info/terms-of-use#h-2-eligibility-and-accounts"
                // The annotation is never popped, so it runs from here to the end of the text and
                // covers only the tail. Taps on the head find no URL.
                pushStringAnnotation(tag = "URL", annotation = termsOfUseUrl)
                withStyle(style = SpanStyles.link(Botanic.Color.textColor)) {
                    append(stringResource(R.string.account_deletion_warning_tail))
                }
            }
            val infoStyle: TextStyle = TextStyle.Default.copy(
                color = Botanic.Color.grey,
                fontSize = Botanic.FontSize.XSmall.size,
                fontStyle = FontStyle.Italic
            )
            // A tap looks up URL annotations at the tapped character offset, and onUrlClick runs
            // only when one is found there.
            ClickableText(
                text = infoAnnotatedStr,
                style = infoStyle,
                onClick = { offset ->
                    val annotations = infoAnnotatedStr.getStringAnnotations(
                        tag = "URL",
                        start = offset,
                        end = offset
                    )
                    val url = annotations
                        .firstOrNull()
                        ?.item
                    if (url != null) onUrlClick(url)
                }
            )
        }
    }
}
