/*
 * Shows the account screen as tabs in a ViewPager linked to a TabLayout, with a menu item that
 * opens account settings. The fragment's scope is opened under its activity's scope and binds
 * AnalyticsContext to MyAccountAnalyticsContext. That context logs the screen opening, each tab
 * selection and taps on the settings item. Tab selections reach it through an Rx subscription held
 * in a Disposable, which is replaced each time the pager is configured and disposed in onDestroy.
 */
package melvetix.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.viewpager.pageSelections

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import melvetix.android.account.tabs.MyAccountView
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedAs
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator

import toothpick.Lazy
import toothpick.Scope
import toothpick.Toothpick

class MyAccountFragment : TheseusBaseFragment(), MyAccountView {

  @Inject lateinit var userManager: Lazy<MelvetixUserManager>
  @Inject lateinit var melvetixIdStore: Lazy<MelvetixIdStore>

  @Inject lateinit var authService: Lazy<MelvetixAuthService>

  @Inject lateinit var localeProvider: LocaleProvider

  @Inject lateinit var resourceProvider: ResourceProvider

  @Inject lateinit var myAccountAnalyticsContext: MyAccountAnalyticsContext

  lateinit var adapter: MyAccountAdapter

  @Inject lateinit var navigator: Navigator

  /**
   * Starts as an empty disposable so the dispose calls in configureViewPager and onDestroy are
   * valid before any subscription exists.
   */
  private var pageSelectionsDisposable: Disposable = Disposables.empty()

  private val viewPager: ViewPager by bind(R.id.view_pager)
  private val tabLayout: TabLayout by bind(R.id.tab_layout)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Without this call the fragment's onCreateOptionsMenu is not invoked, so the settings item
    // would never appear.
    setHasOptionsMenu(true)

    return inflater.inflate(R.layout.my_account_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    myAccountAnalyticsContext.logMyAccountOpen()
    configureViewPager()
  }

  /**
   * Opening the scope as a child of the activity's scope lets this fragment see the activity's
   * bindings as well as its own.
   */
  override fun onCreateScope(savedInstanceState: Bundle?): Scope = Toothpick.openScopes(activity, scopeId)

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(module {
      // Anything in this scope that asks for AnalyticsContext receives a
      // MyAccountAnalyticsContext.
      bind(AnalyticsContext::class.java).providedAs(MyAccountAnalyticsContext::class)
    })
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.my_account, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onDestroy() {
    // Ends the tab-selection subscription made in configureViewPager.
    pageSelectionsDisposable.dispose()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_account_settings -> {
        myAccountAnalyticsContext.logSettingsTap()
        navigator.navigateTo(NavigationRequest.MyAccountSettings)
        return true
      }
    }
    // Any item other than settings is passed to the base class.
    return super.onOptionsItemSelected(item)
  }

  private fun configureViewPager() {
    adapter = MyAccountAdapter(childFragmentManager, localeProvider)
    viewPager.adapter = adapter
    tabLayout.setupWithViewPager(viewPager)

    // Report every selected tab to analytics
    pageSelectionsDisposable.dispose()
    // The previous subscription is disposed just before this, so recreating the view leaves only
    // one subscription. pageSelections also emits the current position when subscribed, so the
    // first tab shown is reported. A position of 1, for example, maps to adapter.tabs[1].
    pageSelectionsDisposable = viewPager.pageSelections()
      .map { adapter.tabs[it] }
      .subscribeWithOnNext { myAccountAnalyticsContext.viewTab(it) }
  }
}
