/*
 * Hosts the profile settings screen in a Compose view inside a fragment. onCreateView returns a
 * bare ComposeView. onViewCreated logs an open event, fills the view with a Botanic scaffold that
 * wraps ProfileSettingsScreen, and then initializes the injected view model. onInstallModules
 * binds an analytics module and providers for the screen's store, command factory and view model,
 * and the @Inject fields are filled from that scope.
 */
package melvetix.android.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import melvetix.android.account.R
import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.analytics.AnalyticsModule
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.user.UserViewModel
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import melvetix.mobile.ui.profile.ProfileSettingsScreen
import melvetix.mobile.ui.profile.ProfileSettingsScreenCmdFactory
import melvetix.mobile.ui.profile.ProfileSettingsScreenStore
import melvetix.mobile.ui.profile.ProfileSettingsScreenViewModel
import toothpick.Scope

class MyAccountSettingsFragment : TheseusBaseFragment() {
  @Inject lateinit var analyticsContext: AnalyticsContext
  @Inject lateinit var userViewModel: UserViewModel
  @Inject lateinit var viewModel: ProfileSettingsScreenViewModel
  @Inject lateinit var navigator: Navigator

  /**
   * No layout is inflated, and all UI is set later in onViewCreated.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return ComposeView(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This runs each time the view is created, so recreating the view logs the open event again.
    analyticsContext.logEvent(AnalyticsEvents.open)

    (view as ComposeView).setBotanicContent {
      Scaffold(
        topBar = {
          BotanicTopAppBar(
            title = stringResource(R.string.profile_settings),
            navIcon = {
              UpNavigationButton(onClick = { activity?.finish() })
            }
          )
        },
        content = {
          Box(modifier = Modifier.padding(it), contentAlignment = Alignment.TopStart) {
            ProfileSettingsScreen(
              model = viewModel,
              controller = navigator,
              onAccountDeleted = {
                userViewModel.deleteAccount()
                activity?.finish()
              }
            )
          }
        }
      )
    }

    // The view model is initialized only after the content that observes it has been set.
    viewModel.initialize()
  }

  /**
   * Each provider builds its object when the scope first asks for it, so the view model's store
   * and factory are resolved at that point. MelvetixApiClient must already be available from this
   * scope or a parent scope.
   */
  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)

    scope.installModules(
      AnalyticsModule("account_settings", scope),
      newModule {
        bind(ProfileSettingsScreenStore::class.java).toProviderInstance {
          ProfileSettingsScreenStore()
        }
        bind(ProfileSettingsScreenCmdFactory::class.java).toProviderInstance {
          ProfileSettingsScreenCmdFactory(apiClient = scope.getInstance(MelvetixApiClient::class.java))
        }
        bind(ProfileSettingsScreenViewModel::class.java).toProviderInstance {
          ProfileSettingsScreenViewModel(
            store = scope.getInstance(ProfileSettingsScreenStore::class.java),
            cmdFactory = scope.getInstance(ProfileSettingsScreenCmdFactory::class.java)
          )
        }
      }
    )
  }
}
