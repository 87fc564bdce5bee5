/*
 * Waits for the settings store to finish loading real user settings, renders them once, and only
 * then listens to the switches. Each toggle is logged, turned into a CacheUserSettingsCommand,
 * expanded into actions and dispatched back to the same store.
 */
package melvetix.android.account.settings.settings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import melvetix.android.account.settings.MyAccountSettingsLogger
import melvetix.android.account.settings.MyAccountSettingsState
import melvetix.android.account.settings.MyAccountSettingsStore
import melvetix.android.account.settings.grox.CacheUserSettingsCommand
import melvetix.android.core.error.UnknownErrorHandler
import melvetix.android.core.model.user.UserSettings
import melvetix.android.core.ui.BasePresenter
import melvetix.android.state.SapphireStoreDispatcher

class AccountSettingsTabPresenter(
    private val store: MyAccountSettingsStore,
    private val logger: MyAccountSettingsLogger
) : BasePresenter<AccountSettingsTabView>() {

  override fun attachView(view: AccountSettingsTabView) {
    super.attachView(view)
    observeStore()
  }

  private fun observeStore() {
    // distinctUntilChanged on loadState ignores states that differ only in other fields, and
    // take(1) renders just the first successful load, so later store updates never reset the
    // switches.
    disposables += store.observeState()
        .distinctUntilChanged { it.loadState }
        .filter { it.loadState.isSuccess && it.userSettings != UserSettings.NONE }
        .take(1)
        .map(::createVM)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = UnknownErrorHandler::doNothing,
            onNext = {
              view?.render(it)
              observeView()
            }
        )
  }

  private fun observeView() {
    safeObserveView {
      it.observeEmailUpdatesChanged()
          .doOnNext { logger.logEmailNotificationTap(it) }
          .map { CacheUserSettingsCommand(emailUpdatesEnabled = it) }
          .mergeWith(
              it.observeDealNotificationsChanged()
                  .doOnNext { logger.logDealsNotificationTap(it) }
                  .map { CacheUserSettingsCommand(dealNotificationsEnabled = it) }
          )
          .flatMap { it.actions() }
          .subscribeWith(SapphireStoreDispatcher(store))
    }
  }

  /**
   * Email state is read from userSettings, while deal state comes straight from the store state.
   */
  fun createVM(state: MyAccountSettingsState) =
      AccountSettingsTabVM(
          isEmailUpdatesEnabled = state.userSettings.emailNotifications,
          isDealNotificationsEnabled = state.dealNotificationsEnabled
      )
}
