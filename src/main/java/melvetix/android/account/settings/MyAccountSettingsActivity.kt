/*
 * Hosts the profile settings screen, drawn with Compose inside a scaffold whose top bar has a
 * title and an up button that finishes the activity. The activity's scope gets bindings for the
 * screen's store, command factory and view model. Each is built by a lambda that fetches its
 * dependencies from that same scope. The injected view model drives the screen and is initialized
 * after the content is set. When the screen reports that the account was deleted, the user view
 * model deletes the account and the activity closes.
 */
package melvetix.android.account.settings

import android.os.Bundle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import javax.inject.Inject

import melvetix.android.core.ext.newModule
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.setBotanicContent
import melvetix.android.user.UserViewModel
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.ui.profile.ProfileSettingsScreen
import melvetix.mobile.ui.profile.ProfileSettingsScreenCmdFactory
import melvetix.mobile.ui.profile.ProfileSettingsScreenStore
import melvetix.mobile.ui.profile.ProfileSettingsScreenViewModel

import toothpick.Scope

class MyAccountSettingsActivity : TheseusBaseActivity() {

  @Inject lateinit var viewModel: ProfileSettingsScreenViewModel
  @Inject lateinit var userViewModel: UserViewModel

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(newModule {
      bind(ProfileSettingsScreenStore::class.java)
        .toProviderInstance { ProfileSettingsScreenStore() }
      // The factory's API client is fetched from the scope when the lambda runs, not when the
      // module is installed.
      bind(ProfileSettingsScreenCmdFactory::class.java)
        .toProviderInstance {
          // MelvetixApiClient is not bound in this module. It must come from this scope or a parent
          // scope.
          ProfileSettingsScreenCmdFactory(scope.getInstance(MelvetixApiClient::class.java))
        }
      // The store and factory come from the bindings above, so replacing either binding changes
      // what the view model receives.
      bind(ProfileSettingsScreenViewModel::class.java)
        .toProviderInstance {
          ProfileSettingsScreenViewModel(
            store = scope.getInstance(ProfileSettingsScreenStore::class.java),
            cmdFactory = scope.getInstance(ProfileSettingsScreenCmdFactory::class.java)
          )
        }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setBotanicContent {
      Scaffold(
        topBar = {
          BotanicTopAppBar(
            title = { Text(text = stringResource(id = melvetix.mobile.R.string.profile_settings_title)) },
            navIcon = {
              UpNavigationButton(onClick = ::finish)
            }
          )
        }
      ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
          // deleteAccount is called before finish, so the deletion starts while the activity is
          // still running.
          ProfileSettingsScreen(
            model = viewModel,
            controller = navigator,
            onAccountDeleted = {
              userViewModel.deleteAccount()
              finish()
            }
          )
        }
      }
    }

    // Runs on every onCreate, including when the activity is recreated.
    viewModel.initialize()
  }
}
