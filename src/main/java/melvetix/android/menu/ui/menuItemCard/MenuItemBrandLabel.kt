/*
 * Shows a brand name in extra-small text. When showVerifiedIcon is true, it appends a space and a
 * verified badge placed inside the text run itself. This lets the badge wrap and align with the
 * last word instead of sitting in a separate layout.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

import melvetix.android.menu.ui.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun MenuItemBrandLabel(
    brandName: String,
    showVerifiedIcon: Boolean,
) {
    val fontSize = Botanic.FontSize.XSmall
    if (showVerifiedIcon) {
        val annotatedText = buildAnnotatedString {
            append(brandName)
            append(" ")
            // The "icon" id must match the key in the inlineContent map below, so that the image
            // is drawn at this spot in the text.
            appendInlineContent("icon")
        }

        BotanicText(
            string = annotatedText,
            fontSize = fontSize,
            inlineContent = mapOf(
                "icon" to InlineTextContent(
                    Placeholder(
                        width = 14.sp,
                        height = 14.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_brand_verified),
                        contentDescription = null
                    )
                }
            )
        )
    } else {
        BotanicText(
            text = brandName,
            fontSize = fontSize,
        )
    }
}
