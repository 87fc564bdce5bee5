/*
 * Hosts the saved-items screen: a toolbar whose back button finishes the activity, and a tab pager
 * built from MyAccountAdapter. When the view is created, it logs the account-open event and wires
 * up the pager. Each page selection is mapped to its tab and reported to the analytics context,
 * and that subscription is disposed in onDestroy. The fragment's scope binds AnalyticsContext to
 * MyAccountAnalyticsContext for anything resolved from it.
 */
package melvetix.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.viewpager.pageSelections

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.ext.newModule
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.nav.Navigator
import melvetix.android.ui.common.BotanicToolBar

import toothpick.Lazy
import toothpick.Scope

class SavedFragment : TheseusBaseFragment() {
    lateinit var adapter: MyAccountAdapter
    @Inject lateinit var authService: Lazy<MelvetixAuthService>
    @Inject lateinit var melvetixIdStore: Lazy<MelvetixIdStore>
    @Inject lateinit var localeProvider: LocaleProvider
    @Inject lateinit var myAccountAnalyticsContext: MyAccountAnalyticsContext
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var userManager: Lazy<MelvetixUserManager>

    /**
     * Starts as an empty disposable so onDestroy can dispose it even if the pager was never
     * configured.
     */
    private var pageSelectionsDisposable: Disposable = Disposables.empty()

    private val viewPager by bind<ViewPager>(R.id.view_pager)
    private val tabLayout by bind<TabLayout>(R.id.tab_layout)
    private val toolbar by bind<BotanicToolBar>(R.id.toolbar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.my_account_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = getString(R.string.saved)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)

        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Logged each time the view is created, so recreating the view logs the open event again.
        myAccountAnalyticsContext.logMyAccountOpen()

        configureViewPager()
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(newModule {
            bind(AnalyticsContext::class.java).to(MyAccountAnalyticsContext::class.java)
        })
    }

    override fun onDestroy() {
        // Ends the page-selection subscription before the fragment is torn down.
        pageSelectionsDisposable.dispose()
        super.onDestroy()
    }


    private fun configureViewPager() {
        // Built with the child fragment manager so the tab fragments belong to this fragment.
        adapter = MyAccountAdapter(childFragmentManager, localeProvider)
        viewPager.adapter = adapter
        // The tab labels come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)

        // RxBinding emits the current page on subscribe, so the first tab is reported at once and
        // each later selection after it. The index maps directly into adapter.tabs.
        pageSelectionsDisposable = viewPager
                .pageSelections()
                .map { adapter.tabs[it] }
                .subscribeWithOnNext { myAccountAnalyticsContext.viewTab(it) }
    }

}
