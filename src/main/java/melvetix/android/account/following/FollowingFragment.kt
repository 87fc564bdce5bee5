/*
 * Shows the following screen as Compose content inside a scaffold, with a top bar whose up button
 * closes the host activity. The fragment's Toothpick scope gets a module that binds FollowingStore
 * and FollowingViewModel as one instance per scope, plus an analytics module named "following",
 * and the injected fields rely on those bindings. When the view is created, the view model is
 * initialized and an open event is logged. The view model and analytics context are then handed to
 * FollowingScreen.
 */
package melvetix.android.account.following

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import melvetix.android.account.R
import melvetix.android.account.following.state.FollowingStore
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.ui.botanic.BotanicComposeFragment
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import toothpick.Scope

class FollowingFragment : BotanicComposeFragment() {

  @Inject
  lateinit var viewModel: FollowingViewModel

  @Inject
  lateinit var analyticsContext: AnalyticsContext

  @Composable
  override fun Content() {
    Scaffold(
      topBar = {
        BotanicTopAppBar(
          title = stringResource(R.string.menu_item_following),
          navIcon = { UpNavigationButton(onClick = { activity?.finish() }) },
        )
      }
    ) { paddingValues ->
      FollowingScreen(
        modifier = Modifier.padding(paddingValues),
        model = viewModel,
        context = analyticsContext
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This runs on every view creation, not only the first, so a recreated view initializes the
    // view model again.
    viewModel.initialize()

    analyticsContext.logEvent(AnalyticsEvents.open)
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)

    scope.installModules(
      newModule {
        // singletonInScope makes every class injected from this scope receive the same store
        // instance.
        bind(FollowingStore::class.java).singletonInScope()
        bind(FollowingViewModel::class.java).singletonInScope()
      },
      AnalyticsModule(screenName = "following", scope = scope),
    )
  }
}
