/*
 * Renders the account screen as one column: an optional sign-up card at the top, then one
 * clickable row per menu item, each followed by a divider. Both parts read RxJava streams from
 * AccountViewModel through subscribeAsState, so the screen recomposes whenever showSignUpView or
 * menuItems emits. Every tap handler first logs an event on AccountAnalyticsContext, then calls
 * the matching view model action.
 */
package melvetix.android.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicLinkButton
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape

@Composable
fun AccountScreen(
  viewModel: AccountViewModel,
  analyticsContext: AccountAnalyticsContext
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Starts as false, so the card stays hidden until the stream's first emission; later values
    // show or hide it.
    val showSignUpView by viewModel.showSignUpView.subscribeAsState(initial = false)
    if (showSignUpView) {
      SignUpView(viewModel, analyticsContext)
    }

    // Starts empty, so no rows or dividers draw until the first list arrives; each new list
    // replaces all rows.
    val menuItems by viewModel.menuItems.subscribeAsState(initial = emptyList())
    for (model in menuItems) {
      AccountMenuItemRow(model, analyticsContext)
      // A divider follows every row, including the last.
      Divider()
    }
  }
}

@Composable private fun SignUpView(
  model: AccountViewModel,
  context: AccountAnalyticsContext
) {
  // Modifier order matters: the first padding is a margin outside the white rounded background,
  // and the second insets the content inside it.
  Column(
    modifier = Modifier
      .padding(16.dp)
      .background(Botanic.Color.melvetixWhite, botanicRoundedCornerShape)
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    BotanicText(
      text = stringResource(id = R.string.create_account_title),
      fontWeight = FontWeight.W600,
      fontSize = Botanic.FontSize.Small
    )
    BotanicText(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(id = R.string.create_account_description),
      fontSize = Botanic.FontSize.XSmall,
      textAlign = TextAlign.Center
    )
    BotanicButton(
      modifier = Modifier.fillMaxWidth(),
      heightStyle = BotanicButtonHeightStyle.Tall,
      text = stringResource(id = R.string.create_account_button),
      onClick = remember(context, model) {
        {
          // The lambda is remembered with context and model as keys, so it is rebuilt only when
          // either changes; the tap is logged before signUp runs.
          context.logCreateAccountTap()
          model.signUp()
        }
      }
    )
    BotanicLinkButton(
      text = stringResource(id = R.string.sign_in_button),
      onClick = remember(context, model) {
        {
          // Same order as the create-account button: log first, then call the view model.
          context.logSignInTap()
          model.signIn()
        }
      }
    )
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable private fun AccountMenuItemRow(
  model: AccountMenuItemViewModel,
  context: AccountAnalyticsContext
) {
  // clickable comes before the horizontal padding, so the whole 60 dp full-width row, padding
  // included, responds to taps.
  Row(
    modifier = Modifier
      .height(60.dp)
      .fillMaxWidth()
      .clickable(onClick = remember(context, model) {
        {
          // The event carries the item's menuItem value and is logged before the item's own
          // onClick runs.
          context.logMenuItemTap(model.menuItem)
          model.onClick()
        }
      })
      .padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    BotanicText(
      text = model.label,
      fontWeight = FontWeight.W600,
      fontSize = Botanic.FontSize.Small
    )
    // The badge is drawn only when the model supplies one; a null badge leaves a plain label row.
    model.badge?.let { badge ->
      Badge(backgroundColor = Botanic.Color.deal) {
        BotanicText(
          text = badge.text,
          color = Color.White,
          fontSize = Botanic.FontSize.Micro
        )
      }
    }
  }
}
