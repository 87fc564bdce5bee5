package melvetix.android.account.settings.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import melvetix.android.account.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicLinkButton
import melvetix.android.ui.botanic.compose.SpanStyles

/**
 * Divider, then the delete-account button and a warning whose tail text opens the terms URL
 * through onUrlClick.
 */
@Composable
internal fun DangerZone(
    onDeleteAccountClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    Column {
        Divider(modifier = Modifier.padding(top = 24.dp))
        Column(
            modifier = Modifier.padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            BotanicLinkButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.my_account_delete_account),
                color = Botanic.Color.error,
                onClick = onDeleteAccountClick
            )
            val infoAnnotatedStr = buildAnnotatedString {
                append(stringResource(R.string.account_deletion_warning_head))
                append(" ")

                // Terms of Use link
                val termsOfUseUrl = "https://www.terms-site.example/info/terms-of-use#h-2-eligibility-and-accounts"
                // No pop follows, so this annotation runs to the end of the string and only the
                // tail text carries the URL.
                pushStringAnnotation(tag = "URL", annotation = termsOfUseUrl)
                withStyle(style = SpanStyles.link(Botanic.Color.textColor)) {
                    append(stringResource(R.string.account_deletion_warning_tail))
                }
            }
            // Grey, extra-small italic styling sets the warning apart from the red delete button
            // above it.
            val infoStyle: TextStyle = TextStyle.Default.copy(
                color = Botanic.Color.grey,
                fontSize = Botanic.FontSize.XSmall.size,
                fontStyle = FontStyle.Italic
            )
            ClickableText(
                text = infoAnnotatedStr,
                style = infoStyle,
                onClick = { offset ->
                    val annotations = infoAnnotatedStr.getStringAnnotations(
                        tag = "URL",
                        start = offset,
                        end = infoAnnotatedStr.lastIndex
                    )
                    val url = annotations
                        .firstOrNull()
                        ?.item
                    if (url != null) onUrlClick(url)
                }
            )
        }
    }
}
