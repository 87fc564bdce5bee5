/*
 * Draws a padded card on a rounded background that stacks a title, a centered subtitle, a tall
 * full-width create-account button and a sign-in link, all 16dp apart and centered horizontally.
 * The two click callbacks are handed straight to the buttons, so the caller owns both actions.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.R

@Composable
fun AccountPrompt(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onCreateAccountClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    // The background comes before the padding, so the colored shape covers the whole card and the
    // 16dp padding only insets the content.
    Column(
        modifier = modifier
            .background(
                color = Botanic.Color.melvetixWhite,
                shape = botanicRoundedCornerShape
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BotanicText(
            text = title,
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.SemiBold
        )

        // The subtitle fills the width so that TextAlign.Center centers each wrapped line. The
        // title is centered only by the column's horizontal alignment.
        BotanicText(
            modifier = Modifier.fillMaxWidth(),
            text = subtitle,
            fontSize = Botanic.FontSize.XSmall,
            textAlign = TextAlign.Center
        )

        // Only the create-account action gets the tall, filled button. Sign-in is the lighter link
        // below it.
        BotanicButton(
            modifier = Modifier.fillMaxWidth(),
            heightStyle = BotanicButtonHeightStyle.Tall,
            text = stringResource(R.string.create_account_button),
            onClick = onCreateAccountClick,
        )

        BotanicLinkButton(
            text = stringResource(R.string.sign_in_button),
            onClick = onSignInClick
        )
    }
}
