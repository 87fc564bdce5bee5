/*
 * Renders a product's about section: a bold localized heading, the model's description and, when
 * the model's flag is set, a bordered warning row. The caller's modifier goes only on the outer
 * column. The private Prop65Warning composable draws the row and passes taps to the optional
 * callback. BotanicTheme wraps the whole section so the Botanic font sizes and colors used inside
 * resolve against it.
 */
package melvetix.android.product.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import melvetix.android.product.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTheme
import melvetix.android.ui.botanic.compose.SpanStyles
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape

@Composable
internal fun AboutProductView(
    modifier: Modifier = Modifier,
    model: AboutProductViewModel,
    onClickProp65Warning: (() -> Unit)?
) {
    BotanicTheme {
        // Spacing of 16dp goes between the heading, the description and the warning row when the
        // row is present.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BotanicText(
                text = stringResource(id = R.string.about_this_product),
                fontSize = Botanic.FontSize.Medium,
                fontWeight = FontWeight.W800
            )

            BotanicText(
                text = model.description,
                fontSize = Botanic.FontSize.Small
            )

            // The flag is a getter, so it is evaluated again on each recomposition from the
            // model's current location.
            if (model.showProp65WarningLabel) {
                Prop65Warning {
                    // With a null callback the row still takes clicks but does nothing.
                    onClickProp65Warning?.invoke()
                }
            }
        }
    }
}

@Composable
private fun Prop65Warning(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .border(1.dp, Botanic.Color.lightGrey, botanicRoundedCornerShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_prop65_warning),
            contentDescription = null
        )

        BotanicText(
            string = buildAnnotatedString {
                // Each pushStyle is matched by pop so the next segment does not inherit it;
                // without the first pop the italic text would also be bold.
                pushStyle(SpanStyle(fontWeight = FontWeight.W700))
                append("WARNING: ")
                pop()
                pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                append("Cancer and Reproductive Harm - ")
                pop()

                // withStyle pushes and pops the link style itself, so only the address text gets
                // it.
                withStyle(SpanStyles.link(fontWeight = FontWeight.W600)) {
                    append("www.P65Warnings.ca.gov")
                }
            },
            color = Botanic.Color.grey,
        )
    }
}
