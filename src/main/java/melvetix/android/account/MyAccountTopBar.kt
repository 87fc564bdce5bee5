package melvetix.android.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import melvetix.android.ui.botanic.compose.BotanicTopAppBar

/**
 * The Account tab's top bar: a title and no up button, since the tab is a bottom-bar root.
 */
@Composable
fun MyAccountTopBar() {
    BotanicTopAppBar(title = stringResource(R.string.navigation_account))
}
