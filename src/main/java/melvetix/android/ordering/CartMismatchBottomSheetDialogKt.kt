/*
 * Lays out the body of the cart-mismatch sheet: a message, a full-width continue button, a
 * divider, then a section describing the existing bag. The view model's shortSummary and
 * dispensary streams are collected as Compose state, so the summary text and open-status line
 * redraw whenever those streams emit. The continue action comes entirely from the caller.
 */
package melvetix.android.ordering

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun CartMismatchContent(
    model: CartViewModel,
    onContinueClick: () -> Unit
) {
    // Until shortSummary emits, the summary line renders with the initial value given here.
    val shortSummary by model.shortSummary.subscribeAsState(initial = "")
    // Stays null until dispensary emits, which keeps the open-status line below hidden.
    val dispensary by model.dispensary.subscribeAsState(initial = null)

    // Shared so both buttons in the sheet render at the same height.
    val buttonHeight = BotanicButtonHeightStyle.Tall

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        BotanicText(
            text = stringResource(R.string.atb_error_cart_mismatch_message),
            fontSize = Botanic.FontSize.Small,
        )

        // The callback from the caller is passed to the button unchanged, so tapping runs exactly
        // what the dialog supplied.
        BotanicButton(
            modifier = Modifier.fillMaxWidth(),
            height = buttonHeight,
            text = stringResource(R.string.atb_error_cart_mismatch_continue),
            onClick = onContinueClick,
        )

        Divider()

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The heading is uppercased in code, so the string resource can be stored in normal
            // case.
            BotanicText(
                text = stringResource(R.string.atb_error_cart_mismatch_exiting_bag_title).uppercase(),
                fontWeight = FontWeight.W800,
                fontSize = Botanic.FontSize.XSmall,
            )

            BotanicText(
                text = shortSummary,
                fontWeight = FontWeight.W600,
                fontSize = Botanic.FontSize.XSmall,
            )

            dispensary?.let {
                BotanicText(
                    text = it.openStatusString,
                    fontSize = Botanic.FontSize.XSmall,
                )
            }

            BotanicButton(
                modifier = Modifier.fillMaxWidth(),
                height = buttonHeight,
                text = stringResource(R.string.atb_error_cart_mismatch_cancel),
                style = BotanicButtonStyle.Secondary,
                onClick = remember { {} },
            )
        }
    }
}
