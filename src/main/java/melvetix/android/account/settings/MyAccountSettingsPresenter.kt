/*
 * Drives the account settings screen by connecting view event streams and a store with RxJava. On
 * attach it subscribes to view events and store state, then runs a command that loads user
 * settings on the io scheduler and dispatches its actions to the store. A save tap dispatches a
 * form-verification command; when the state reports the form as verified, a save command runs. A
 * successful save closes the view and posts a confirmation alert. Changes in load or save progress
 * re-render a view model whose error text is built from the stored throwable.
 */
package melvetix.android.account.settings

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import melvetix.android.account.R
import melvetix.android.account.settings.grox.SaveUserSettingsCommand
import melvetix.android.account.settings.grox.SetShowSmsConsentErrorAction
import melvetix.android.account.settings.grox.VerifyFormCommand
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.rx.subscribeEmpty
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.ErrorUtils
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage
import retrofit2.HttpException
import java.io.IOException

class MyAccountSettingsPresenter(
    private val store: MyAccountSettingsStore,
    private val resProvider: ResourceProvider,
    private val generalPrefsManager: GeneralPrefsManager,
    private val apiClient: UserApiClient,
    private val logger: MyAccountSettingsLogger,
    private val localeProvider: LocaleProvider,
    private val authService: MelvetixAuthService
) : BasePresenter<MyAccountSettingsView>() {

    override fun attachView(view: MyAccountSettingsView) {
        super.attachView(view)

        observeView()
        observeStore()
        // The load starts only after every observer above is subscribed, so the state changes it
        // dispatches pass through those subscriptions.
        disposables += LoadUserSettingsCommand(resProvider, generalPrefsManager, apiClient, localeProvider)
            .actions()
            .subscribeOn(Schedulers.io())
            .subscribeWith(SapphireStoreDispatcher(store))
    }

    private fun observeView() {
        verifyFormOnSave()
        saveOnFormVerified()
        updateShowSmsConsentErrorStateOnSmsConsentErrorDismiss()
        logUserInteractionsOnUserInteraction()
        closeViewOnUpClicked()
    }

    //region logging
    private fun logUserInteractionsOnUserInteraction() {
        // The merged stream exists only for its logging side effects, and subscribeEmpty ignores
        // the items it emits.
        safeObserveView { view ->
            val merge = Observable.merge(
                view.observeProfilePhotoClicked().doOnNext { logger.logProfilePhotoTap() },
                view.observeProfileTabSelected().doOnNext { logger.logProfileImpression() },
                view.observeSettingsTabSelected().doOnNext { logger.logSettingsImpression() }
            )

            merge.subscribeEmpty()
        }
    }
    //endregion

    private fun observeStore() {
        reRenderOnStateChange()
        closeViewOnSaveSuccess()
        showSmsConsentErrorOnSmsConsentError()
    }

    private fun reRenderOnStateChange() {
        // Each branch filters on a single field, so the view re-renders only when loadState or
        // saveLoadState changes. A change that touches only userSettings or error does not
        // re-render on its own.
        disposables += Observable.merge(
            store.observeState().distinctUntilChanged { it.loadState },
            store.observeState().distinctUntilChanged { it.saveLoadState }
        )
            .map { createVM(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext { vm -> view?.render(vm) }
    }

    /**
     * The spinner shows while either a load or a save is in progress. A null error becomes an
     * empty message rather than null.
     */
    private fun createVM(state: MyAccountSettingsState): MyAccountSettingsVM {
        return MyAccountSettingsVM(
            photoUrl = state.userSettings.avatar,
            isLoading = state.loadState.inProgress || state.saveLoadState.inProgress,
            errorMessage = state.error?.let { getErrorMessage(it) } ?: ""
        )
    }

    private fun verifyFormOnSave() {
        safeObserveView { view ->
            view.observeSaveClicked()
                .map { logger.logSaveTap(store.state.isUserSettingsDirty) }
                .map { VerifyFormCommand() }
                .flatMap { it.actions() }
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    private fun saveOnFormVerified() {
        // With distinctUntilChanged before the filter, a save starts only when formVerified
        // changes to true. Later states where it stays true do not start the save again, so
        // formVerified must become false before another save can start.
        disposables += store.observeState()
            .distinctUntilChanged { it.formVerified }
            .filter { it.formVerified }
            .map {
                SaveUserSettingsCommand(
                    userSettings = it.userSettings,
                    dealNotificationsEnabled = it.dealNotificationsEnabled,
                    apiClient = apiClient,
                    prefsManager = generalPrefsManager,
                    authService = authService
                )
            }
            .flatMap { it.actions() }
            .subscribeWith(SapphireStoreDispatcher(store))
    }

    private fun showSmsConsentErrorOnSmsConsentError() {
        // The error is shown once each time the flag turns true. The dismiss handler sets the flag
        // back to false, so a later true shows the error again.
        disposables += store.observeState()
            .distinctUntilChanged { it.showSmsConsentError }
            .filter { it.showSmsConsentError }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext {
                view?.showSmsConsentError()
            }
    }

    private fun closeViewOnSaveSuccess() {
        // The screen closes only when saveLoadState changes to a success value. A success that
        // repeats unchanged does not close it twice.
        disposables += store.observeState()
            .distinctUntilChanged { it.saveLoadState }
            .filter { it.saveLoadState.isSuccess }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOnNext {
                view?.close()
                BottomAlert.send(BottomAlertMessage(R.drawable.ic_check_circle_outline_2,
                    resProvider.getString(R.string.your_settings_have_been_saved)))
            }
    }

    private fun updateShowSmsConsentErrorStateOnSmsConsentErrorDismiss() {
        safeObserveView { view ->
            view.observeSmsConsentErrorDismissed()
                .map { SetShowSmsConsentErrorAction(false) }
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    private fun closeViewOnUpClicked() {
        safeObserveView { view ->
            view.observeUpClicked().subscribeWithOnNext { this.view?.close() }
        }
    }

    private fun getErrorMessage(throwable: Throwable): String {
        // An HttpException with no recognized API error falls through to the unknown-error text,
        // because it is not an IOException. For example, an error without a matching detail shows
        // error_unknown.
        if (throwable is HttpException) {
            getApiErrorMessage(throwable)?.let { return it }
        }

        if (throwable is IOException) {
            return resProvider.getString(R.string.error_text_network_connection)
        }

        return resProvider.getString(R.string.error_unknown)
    }

    private fun getApiErrorMessage(exception: HttpException): String? {
        val error = ErrorUtils.getApiErrors(exception)?.firstOrNull()

        // Only the first API error is checked. matches needs the whole detail to fit the pattern,
        // and DOT_MATCHES_ALL lets it span line breaks. A detail containing "email::text" followed
        // later by "already exists" returns the fixed message.
        if (error != null && error.detail.matches(".*email::text.*already exists.*".toRegex(RegexOption.DOT_MATCHES_ALL))) {
            return "Email address is taken!"
        }

        return null
    }
}
