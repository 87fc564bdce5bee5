/*
 * Shows the saved-strains screen as a Compose fragment: a scaffold with a top bar and a body drawn
 * by SavedStrainsScreen from the view model and analytics context. The fragment's scope binds a
 * store, the view model and an analytics context tagged "saved_strains". When the view is created,
 * the view model is initialized and an open event is logged.
 */
package melvetix.android.account.savedstrains

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import melvetix.android.account.R
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.ui.botanic.BotanicComposeFragment
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope
import toothpick.ktp.binding.bind

class SavedStrainsFragment : BotanicComposeFragment() {

    /**
     * Lateinit, and read in both Content and onViewCreated, so it must be assigned before either
     * runs or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SavedStrainsViewModel

    lateinit var analyticsContext: AnalyticsContext

    @Composable
    override fun Content() {
        Scaffold(
            topBar = {
                // Top App bar
                BotanicTopAppBar(
                    title = stringResource(R.string.saved_strains),
                    navIcon = {
                        UpNavigationButton(onClick = { activity?.finish() })
                    }
                )
            },
            content = { paddingValues ->
                SavedStrainsScreen(
                    model = viewModel,
                    context = analyticsContext,
                    modifier = Modifier.padding(paddingValues),
                )
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerForBottomAlerts()

        // The view model is initialized before the open event is logged, so the event fires only
        // once initialization has returned.
        viewModel.initialize()
        analyticsContext.logEvent(AnalyticsEvents.open)
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        scope.installModules(
            newModule {
                // Singleton in this fragment's scope, so every lookup in that scope gets the same
                // store.
                bind<SavedStrainsStore>().singletonInScope()

                bind<SavedStrainsViewModel>().singletonInScope()

                // The fragment scope is captured so the provider can resolve LoggingFramework from
                // it when the binding is first requested; the built object is then reused within
                // this scope.
                val analyticsScope = scope
                bind<melvetix.android.core.reporting.analytics.v2.AnalyticsContext>().toProviderInstance {
                    object : melvetix.android.core.reporting.analytics.v2.AnalyticsContext {
                        override val screen: String = "saved_strains"
                        override val loggingFramework: LoggingFramework =
                            analyticsScope.getInstance(LoggingFramework::class.java)
                    }
                }.providesSingletonInScope()
            },

            AnalyticsModule("saved_strains", scope)
        )
    }
}
