/*
 * Help screen fragment that logs an open event, sets up the toolbar and list, renders the model
 * lists from HelpViewModel and turns row clicks into navigation. View holders push
 * HelpEvent.ItemClick into the adapter's event stream, and the fragment filters that stream and
 * passes each destination to the Navigator.
 */
package melvetix.android.help

import android.os.Bundle
import android.view.View
import com.melvetix.android.R
import com.melvetix.android.databinding.HelpFragmentBinding
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.nav.Navigator
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope

class HelpFragment : TheseusBaseFragment(R.layout.help_fragment) {

    @Inject lateinit var viewModel: HelpViewModel
    @Inject lateinit var analyticsContext: AnalyticsContext
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var adapter: HelpAdapter
    private var viewBinding: HelpFragmentBinding? = null

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        // Adds analytics named "help" to this fragment's scope, on top of what the base class
        // installs.
        scope.installModules(AnalyticsModule("help", scope))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsContext.logEvent(AnalyticsEvents.open)
        viewBinding = HelpFragmentBinding.bind(view)
        viewBinding?.apply {
            toolbar.title = requireActivity().title
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            // The back arrow finishes the whole host activity.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            recyclerView.adapter = adapter
        }
        // Each emitted list fully replaces the adapter's items, and the replacement runs on the
        // main thread.
        disposables += viewModel.observeRecyclerVMs()
        .observeOnMainThread()
        .subscribe { adapter.replaceItems(it) }
        // Only ItemClick events pass through; other event types from the adapter are ignored here.
        disposables += adapter.observeEvents()
            .ofType(HelpEvent.ItemClick::class.java)
            .observeOnMainThread()
            .subscribe { navigator.navigateTo(it.destination) }
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment holds no reference to the destroyed view.
        viewBinding = null
        super.onDestroyView()
    }
}
