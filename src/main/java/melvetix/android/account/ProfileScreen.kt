/*
 * Builds the account screen: a scaffold with a top bar over a column that shows a sign-up prompt
 * and then the menu rows. The view model's showSignUpView and menuItems streams become Compose
 * state through subscribeAsState, so the screen redraws on each emission. Before the first
 * emission the prompt is hidden and the menu is empty. Each tap is logged to the analytics context
 * before the view model is called.
 */
package melvetix.android.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rxjava2.subscribeAsState
import melvetix.android.ui.botanic.compose.AccountPrompt
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun ProfileScreen(model: ProfileViewModel, context: ProfileAnalyticsContext) {
    Scaffold(
        topBar = { MyAccountTopBar() }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The initial value false keeps the prompt hidden until the stream first emits true.
            if (model.showSignUpView.subscribeAsState(false).value) {
                // The click lambdas are remembered with context and model as keys, so they are
                // rebuilt only when either one changes; each logs the tap, then calls signUp or
                // signIn.
                AccountPrompt(
                    modifier = Modifier.padding(16.dp),
                    title = stringResource(R.string.create_account_title),
                    subtitle = stringResource(R.string.create_account_description),
                    onCreateAccountClick = remember(context, model) { { context.logCreateAccountTap(); model.signUp() } },
                    onSignInClick = remember(context, model) { { context.logSignInTap(); model.signIn() } }
                )
            }

            // A divider follows every row, the last one included; no rows appear until menuItems
            // emits.
            model.menuItems.subscribeAsState(emptyList()).value.forEach { menuItemViewModel ->
                ProfileMenuItemRow(menuItemViewModel, context)

                Divider()
            }
        }
    }
}

@Composable
private fun ProfileMenuItemRow(model: AccountMenuItemViewModel, context: ProfileAnalyticsContext) {
    // Keyed on the context and row model, so a new item gets a new handler that logs its own
    // menuItem before running its onClick.
    val onClick = remember(context, model) { { context.logMenuItemTap(model.menuItem); model.onClick() } }

    // Because clickable comes before padding, the 16dp side padding is part of the touch area
    // across the full width.
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(getIcon(model.menuItem)),
            contentDescription = null,
            tint = Botanic.Color.charcoal
        )

        BotanicText(
            text = model.label,
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.W600
        )

        // The badge is drawn only when the row model has one; otherwise the row shows just the
        // icon and label.
        if (model.badge != null) {
            Badge(
                backgroundColor = Botanic.Color.deal
            ) {
                BotanicText(
                    text = model.badge.text,
                    fontSize = Botanic.FontSize.Micro,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * The when has no else branch, so a new AccountMenuItem value fails to compile here until it gets
 * an icon; SAVED_STRAINS and SAVED_DEALS share one drawable.
 */
private fun getIcon(menuItem: AccountMenuItem): Int {
    return when (menuItem) {
        AccountMenuItem.PROFILE_SETTINGS -> R.drawable.ic_profile_settings
        AccountMenuItem.NOTIFICATIONS -> R.drawable.ic_profile_notifications
        AccountMenuItem.ORDER_HISTORY -> R.drawable.ic_profile_order_history
        AccountMenuItem.FOLLOWING -> R.drawable.ic_follow
        AccountMenuItem.SAVED_STRAINS -> R.drawable.ic_bookmark_border
        AccountMenuItem.SAVED_DEALS -> R.drawable.ic_bookmark_border
        AccountMenuItem.REVIEWS -> R.drawable.ic_profile_reviews
        AccountMenuItem.HELP -> R.drawable.ic_profile_help
        AccountMenuItem.RATE_US -> R.drawable.ic_profile_feedback
        AccountMenuItem.SIGN_OUT -> R.drawable.ic_profile_sign_out
    }
}
