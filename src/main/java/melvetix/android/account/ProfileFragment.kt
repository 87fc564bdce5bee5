/*
 * Hosts the profile screen as Compose content in a fragment that acts as a bottom-navigation root.
 * The view model and analytics context are injected from a scope where the view model and store
 * are installed. The view is built in onCreateView, and once it exists onViewCreated logs the
 * open, registers bottom alerts and starts the view model, keeping its subscription in
 * disposables.
 */
package melvetix.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import toothpick.Scope
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.nav.BottomNavigationRoot
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.botanic.compose.setBotanicContent

class ProfileFragment : TheseusBaseFragment(),
    BottomNavigationRoot {

    @Inject
    lateinit var viewModel: ProfileViewModel

    @Inject
    lateinit var analyticsContext: ProfileAnalyticsContext

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(
            newModule {
                // singletonInScope gives every injection in this scope the same instance, so the
                // fragment and its screen share one view model.
                bind(ProfileViewModel::class.java).singletonInScope()
                bind(ProfileStore::class.java).singletonInScope()
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setBotanicContent {
            ProfileScreen(
                model = viewModel,
                context = analyticsContext,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        analyticsContext.logOpen()
        registerForBottomAlerts()
        disposables += viewModel.initialize()
    }

    override fun reset() = Unit
}
