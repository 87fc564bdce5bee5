/*
 * Hosts the saved deals Compose screen. onInstallModules binds SavedDealsStore and
 * SavedDealsViewModel as scope singletons, plus an analytics module tagged "saved_deals". Content
 * passes the view model, the analytics context and the back handler to SavedDealsScreen. Both
 * lateinit fields must be assigned before onViewCreated runs, which initializes the view model and
 * logs an open event.
 */
package melvetix.android.account.saveddeals

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.ui.botanic.BotanicComposeFragment
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope
import toothpick.ktp.binding.bind

class SavedDealsFragment : BotanicComposeFragment() {
    lateinit var viewModel: SavedDealsViewModel
    lateinit var analyticsContext: AnalyticsContext

    @Composable
    override fun Content() {
        SavedDealsScreen(viewModel, analyticsContext, ::onBackClick)
    }

    private fun onBackClick() {
        // Finishes the whole host activity rather than popping this fragment, and does nothing
        // while the fragment is detached.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForBottomAlerts()
        viewModel.initialize()
        analyticsContext.logEvent(AnalyticsEvents.open)
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(
            newModule {
                // singletonInScope yields one store and one view model per fragment scope, so the
                // screen and the view model share them.
                bind<SavedDealsStore>().singletonInScope()
                bind<SavedDealsViewModel>().singletonInScope()
            },
            AnalyticsModule("saved_deals", scope)
        )
    }
}
