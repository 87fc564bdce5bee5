/*
 * Presenter for the account profile screen that connects the settings store to the profile view
 * and turns user input into store commands. Attaching a view starts two state subscriptions: one
 * renders the first successfully loaded settings and only then wires the view's input streams, and
 * the other re-renders when gender, birthday or SMS-consent visibility change. Name, email, phone,
 * birthday and consent input becomes cache commands, and email and phone input also becomes
 * validation commands, both dispatched to the store. Validation results come back through store
 * state as error text, and the delete-account click calls the user API.
 */
package melvetix.android.account.settings.profile

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import melvetix.android.account.R
import melvetix.android.account.settings.MyAccountSettingsLogger
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.account.settings.MyAccountSettingsStore
import melvetix.android.account.settings.grox.CacheUserSettingsCommand
import melvetix.android.account.settings.grox.ValidateFieldCommand
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.toMonthDayYearString
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.user.UserSettings
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeEmpty
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.user.UserViewModel

class AccountProfilePresenter(private val store: MyAccountSettingsStore,
                              private val resProvider: ResourceProvider,
                              private val logger: MyAccountSettingsLogger,
                              private val localeProvider: LocaleProvider,
                              private val userApiClient: UserApiClient,
                              private val userViewModel: UserViewModel) : BasePresenter<AccountProfileView>() {
    /**
     * Store observation starts only once the view is attached; the subscriptions are added to the
     * inherited disposables.
     */
    override fun attachView(view: AccountProfileView) {
        super.attachView(view)
        observeStore()
    }

    private fun observeStore() {
        initialRenderOnLoad()
        reRenderOnChanged()
    }

    /**
     * Copies store settings field by field into the view model; only the date of birth is
     * reformatted, through toMonthDayYearString.
     */
    internal fun createVM(state: MyAccountSettingsState): AccountProfileVM {
        val user = state.userSettings

        return AccountProfileVM(
                name = user.name,
                email = user.email,
                phoneNumber = user.phoneNumber,
                dateOfBirth = user.dateOfBirth.toMonthDayYearString(),
                gender = user.gender,
                smsConsentChecked = user.acceptedSmsNotificationTermsOfUse,
                showSmsConsentView = state.showSmsConsentView
        )
    }

    private fun createValidationVM(state: MyAccountSettingsState): AccountProfileFormValidationVM {
        val validation = state.validationResult

        // An empty string means no error, so a result with the email invalid and the phone valid
        // yields the email message text and phoneError "".
        val emailError = if (!validation.isEmailValid) resProvider.getString(R.string.profile_error_invalid_email) else ""
        val phoneError = if (!validation.isPhoneValid) resProvider.getString(R.string.profile_error_invalid_phone) else ""

        return AccountProfileFormValidationVM(emailError = emailError, phoneError = phoneError)
    }


    private fun initialRenderOnLoad() {
        // The load state must reach success with settings other than UserSettings.NONE, and
        // take(1) lets this happen at most once. That keeps observeView from subscribing a second
        // set of input listeners if the load state changes again.
        disposables += store.observeState()
                .distinctUntilChanged { state -> state.loadState }
                .filter { state -> state.loadState.isSuccess && state.userSettings != UserSettings.NONE }
                .take(1)
                .map { state -> createVM(state) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOnNext { viewModel ->
                    view?.render(viewModel)
                    // Inputs are wired only after the first render, so input handling starts once
                    // the fields hold the loaded settings.
                    observeView()
                    renderValidationErrorOnValidationError()
                }
    }


    private fun observeView() {
        validateOnInputChange()
        cacheUserSettingsOnChange()
        safeObserveView { view ->
            with(view) {
                // Focus events are only logged, and a delete click starts deleteUser; the merged
                // stream is consumed with subscribeEmpty, so all work happens in doOnNext.
                Observable.merge(observeNameInputFocused().doOnNext { logger.logNameFieldFocus() },
                        observeEmailInputFocused().doOnNext { logger.logEmailFieldFocus() },
                        observePhoneInputFocused().doOnNext { logger.logPhoneFieldFocus() },
                        observeDeleteAccountClick().doOnNext {
                            deleteUser()
                        })
                        .subscribeEmpty()
            }
        }
    }

    /**
     * Each input emission becomes a CacheUserSettingsCommand with just one field set, and the
     * command's actions are dispatched to the store through SapphireStoreDispatcher.
     */
    private fun cacheUserSettingsOnChange() {
        safeObserveView { view ->
            with(view) {
                // The birthday dialog is seeded with the current dateOfBirth read from store.state
                // when the button is clicked, and the chosen date is cached like any other field.
                Observable.merge(listOf(
                        observeNameInputChange().map { CacheUserSettingsCommand(name = it) },
                        observeEmailInputChange().map { CacheUserSettingsCommand(email = it) },
                        observePhoneInputChange().map { CacheUserSettingsCommand(phoneNumber = it) },
                        observeBirthdayButtonClick().doOnNext { logger.logDobPickerTap() }

                                // Gets a new birthday month/day/year, replaces the birthday at state
                                .flatMap { this@AccountProfilePresenter.view?.showBirthdaySelectionDialog(store.state.userSettings.dateOfBirth) }
                                .map { CacheUserSettingsCommand(dateOfBirth = it) },

                        observeSmsConsentUsageChange().doOnNext { logger.logLegalCheckboxTap(it) }
                                .map { CacheUserSettingsCommand(consentToSmsUsage = it) }

                ))
                        .flatMap { it.actions() }
                        .subscribeWith(SapphireStoreDispatcher(store))
            }
        }
    }

    /**
     * Email and phone change streams are also observed in cacheUserSettingsOnChange, so each
     * change yields both a cache command and a validation command.
     */
    private fun validateOnInputChange() {
        safeObserveView { view ->
            with(view) {
                Observable.merge(

                        observeEmailInputChange().map { ValidateFieldCommand(email = it, localeProvider = localeProvider) },
                        observePhoneInputChange().map { ValidateFieldCommand(phoneNumber = it, localeProvider = localeProvider) }
                )
                        .flatMap { it.actions() }
                        // Commands only have knowledge of actions,
                        // so run them through a Store dispatcher
                        .subscribeWith(SapphireStoreDispatcher<MyAccountSettingsState>(store))
            }
        }
    }

    private fun renderValidationErrorOnValidationError() {
        // Validation errors are rendered each time validationLoadState changes to a success state;
        // other load states are filtered out.
        disposables += store.observeState()
                .distinctUntilChanged { state -> state.validationLoadState }
                .filter { state -> state.validationLoadState.isSuccess }
                .map { createValidationVM(it) }
                .subscribeWithOnNext { viewModel ->
                    view?.renderValidationError(viewModel)
                }
    }

    /**
     * Three separate distinct streams over the same state: a state emission re-renders if any of
     * gender, birthday or SMS-consent visibility differs from that stream's previous value.
     * Changes to name, email or phone alone do not re-render.
     */
    private fun reRenderOnChanged() {
        with(store) {
            // Each stream emits its first state too, and a state that changes both gender and
            // birthday passes two streams, so the same view model can be rendered more than once.
            disposables += Observable.merge(
                    observeState()
                            .distinctUntilChanged { state -> state.userSettings.gender },
                    observeState()
                            .distinctUntilChanged { state -> state.userSettings.dateOfBirth },
                    observeState()
                            .distinctUntilChanged { state -> state.showSmsConsentView }
            )
                    .map { state -> createVM(state) }
                    .observeOn(AndroidSchedulers.mainThread())
                    // Finally render onto the screen
                    .subscribeWithOnNext { viewModel -> view?.render(viewModel) }
        }
    }

    /**
     * Started by the delete-account click wired in observeView; the request's disposable is kept
     * in disposables with the presenter's other subscriptions.
     */
    private fun deleteUser() {
        // Loading shows on subscribe and hides on the main thread on success or on error. On
        // success the view is destroyed before the account is removed from the user view model.
        disposables += userApiClient.deleteUser()
                .doOnSubscribe { view?.showLoading(true) }
                .observeOnMainThread()
                .doOnTerminate { view?.showLoading(false) }
                .subscribeBy(
                        onError = { view?.showDeleteUserError() },
                        onSuccess = {
                            view?.destroy()
                            userViewModel.deleteAccount()
                        }
                )
    }
}
