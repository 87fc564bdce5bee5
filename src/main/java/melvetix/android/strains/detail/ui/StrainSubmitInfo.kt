/*
 * Shows one tappable line inviting the user to submit strain information, built as a single
 * annotated string whose trailing part is semi-bold and underlined. A tap anywhere on the text
 * calls submitStrainInfo on the detail view model.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import melvetix.android.strains.R
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun StrainSubmitInfo(model: StrainDetailViewModel) {
    val submitStrainInfo = stringResource(R.string.strain_submit_strain_info)
    val submitStrainInfoUnderline = stringResource(R.string.strain_submit_strain_info_underline)
    StrainDetailSection {
        BotanicText(
            modifier = Modifier.clickable { model.submitStrainInfo() },
            string = buildAnnotatedString {
                append(submitStrainInfo)
                // Two spaces separate the plain prompt from the styled part, and they stay
                // unstyled because they are appended before withStyle opens its span.
                append("  ")
                withStyle(SpanStyle(fontWeight = FontWeight.W600, textDecoration = TextDecoration.Underline)) {
                    append(submitStrainInfoUnderline)
                }
            })
    }
}
