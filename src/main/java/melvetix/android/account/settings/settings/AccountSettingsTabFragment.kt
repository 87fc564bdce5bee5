/*
 * Shows two switches for email updates and deal notifications and hands them to the presenter,
 * which fills them through render and then listens for the user's toggles. The presenter is
 * attached once the layout is inflated and detached before the view is destroyed.
 */
package melvetix.android.account.settings.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import com.jakewharton.rxbinding3.widget.checkedChanges

import io.reactivex.Observable

import melvetix.android.account.R
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind

class AccountSettingsTabFragment : TheseusBaseFragment(), AccountSettingsTabView {
  private val emailUpdatesSwitch by bind<Switch>(R.id.email_updates_switch)
  private val dealNotificationsSwitch by bind<Switch>(R.id.deal_notifications_switch)

  lateinit var presenter: AccountSettingsTabPresenter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_account_settings_settings_tab, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // presenter is lateinit, so it must be assigned before this runs or Kotlin throws
    // UninitializedPropertyAccessException.
    presenter.attachView(this)
  }

  override fun render(vm: AccountSettingsTabVM) {
    emailUpdatesSwitch.isChecked = vm.isEmailUpdatesEnabled
    dealNotificationsSwitch.isChecked = vm.isDealNotificationsEnabled
  }

  /**
   * checkedChanges emits the current state on subscribe; skipInitialValue drops it so only later
   * changes reach the presenter.
   */
  override fun observeEmailUpdatesChanged(): Observable<Boolean> = emailUpdatesSwitch.checkedChanges().skipInitialValue()

  override fun observeDealNotificationsChanged(): Observable<Boolean> = dealNotificationsSwitch.checkedChanges().skipInitialValue()

  override fun onDestroyView() {
    // Detaching before super.onDestroyView lets the presenter drop its subscriptions while the
    // switches still exist.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
