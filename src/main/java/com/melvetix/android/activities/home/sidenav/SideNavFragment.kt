/*
 * Hosts the side navigation menu, which has fixed sign-out, help and rate-us buttons plus a list
 * filled from view-model streams. Each button click and each event forwarded from the list adapter
 * goes into one subject, and callers read it through observeNavEvents. The buttons also log
 * through the view model. The dependency scope is opened under the activity's scope and rebinds
 * the injected analytics context as AnalyticsContext. The view binding exists only between
 * onCreateView and onDestroyView, and setupView needs it to be set.
 */
package com.melvetix.android.activities.home.sidenav

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.android.R
import com.melvetix.android.activities.home.MainAnalyticsContext
import com.melvetix.android.activities.home.sidenav.adapter.NavMenuAdapter
import com.melvetix.android.databinding.NavMenuFragmentBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedBy
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavMenuAction
import toothpick.Scope
import toothpick.Toothpick

class SideNavFragment : TheseusBaseFragment(), DrawerLayout.DrawerListener {
    @Inject lateinit var viewModel: SideNavViewModel
    @Inject lateinit var analyticsContext: MainAnalyticsContext
    @Inject lateinit var navAdapter: NavMenuAdapter

    private val navList by bind<RecyclerView>(R.id.side_nav_list)
    /**
     * Shared sink for every menu action. A PublishSubject delivers only to current subscribers, so
     * a caller that subscribes late misses earlier clicks.
     */
    private val navMenuItemSelectedSubject = PublishSubject.create<NavMenuAction>()
    private var viewBinding: NavMenuFragmentBinding? = null

    fun observeNavEvents(): Observable<NavMenuAction> = navMenuItemSelectedSubject

    override fun onCreateScope(savedInstanceState: Bundle?): Scope {
        // Opens the activity scope and then this fragment's scope beneath it, so bindings from the
        // activity level resolve here too.
        return Toothpick.openScopes(activity, this)
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(module {
            // The Provider reads the analyticsContext field each time it is asked, not at install
            // time.
            module.bind(AnalyticsContext::class.java).providedBy(Provider { analyticsContext })
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = NavMenuFragmentBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preventTouchFallThrough()
        setupView()
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view tree be released while the fragment instance lives
        // on. setupView returns early when the binding is null.
        viewBinding = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun preventTouchFallThrough() {
        // Returning true consumes every touch, so taps on empty parts of the menu do not reach
        // views underneath it.
        view?.setOnTouchListener { _, _ ->
            true
        }
    }

    private fun setupView() {
        val binding = viewBinding ?: return

        binding.signOut.setOnClickListener {
            navMenuItemSelectedSubject.onNext(NavMenuAction.SIGNOUT)
            viewModel.logSignOut()
        }

        binding.navigationHelp.setOnClickListener {
            navMenuItemSelectedSubject.onNext(NavMenuAction.HELP)
            viewModel.logHelp()
        }

        binding.rateUs.setOnClickListener { 
            navMenuItemSelectedSubject.onNext(NavMenuAction.RATE_US)
            viewModel.logRateUs()
        }

        configureList()

        // View model orchestration
        disposables += viewModel.observeRecyclerViewModels()
                .observeOnMainThread()
                .subscribeBy { viewModels -> renderList(viewModels) }

        // Sign-out visibility follows the view model's stream, and each emitted boolean shows or
        // hides the button.
        disposables += viewModel.observeShowSignOut()
                .observeOnMainThread()
                .subscribeBy { showSignout -> binding.signOut.isVisible = showSignout }
    }

    private fun renderList(viewModels: List<MappingModel<*>>) {
        navAdapter.replaceItems(viewModels)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        // Runs on every open, so each opening of the drawer logs impressions again.
        navAdapter.logImpressions()
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    private fun configureList() {
        navList.layoutManager = LinearLayoutManager(context)
        navList.adapter = navAdapter
        // Adapter events and errors are forwarded into the shared subject. An error terminates the
        // subject, so later button clicks reach no subscriber.
        disposables += navAdapter.observeNavEvents()
                .subscribeBy(
                        onError = navMenuItemSelectedSubject::onError,
                        onNext = navMenuItemSelectedSubject::onNext
                )
    }
}
