/*
 * Draws a menu item's detail header in Compose: a bold name, a grey brand line with an optional
 * verified badge and details, pills for non-blank THC and CBD values, and a 280 dp remote image
 * that runs onClick when tapped. The badge sits inline in the text through a placeholder keyed
 * "bv", which the inlineContent map fills with a drawable. CannabinoidLabel gives each pill its
 * rounded green style.
 */
package melvetix.android.dispensary.menu.itemdetail.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.common.RemoteImage

@Composable
fun ComposeMenuItemHeader(
    name: String,
    brand: String,
    isVerified: Boolean,
    details: String,
    thc: String,
    cbd: String,
    imageUrl: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BotanicText(text = name, fontSize = Botanic.FontSize.Large, fontWeight = FontWeight.W800)
        // The "bv" id links this spot in the text to the inlineContent entry with the same key
        // below, so both must be renamed together.
        val string = buildAnnotatedString {
            append(brand)
            if (isVerified) {
                append(" ")
                appendInlineContent("bv")
            }
            // Example: brand "Acme", verified, details "Indica" renders "Acme [badge] • Indica";
            // blank details drop the separator as well.
            if (details.isNotBlank()) {
                append(" • ")
                append(details)
            }
        }
        BotanicText(
            string = string,
            inlineContent = mapOf(
                "bv" to InlineTextContent(
                    Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.TextCenter)
                ) {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(R.drawable.ic_brand_verified),
                        contentDescription = null,
                    )
                }),
            color = Botanic.Color.grey,
            fontSize = Botanic.FontSize.Small
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // THC is shown as given while CBD gets a "CBD " prefix; a blank value hides its pill,
            // and with both blank the Row is empty.
            if (thc.isNotBlank()) {
                CannabinoidLabel(label = thc)
            }
            if (cbd.isNotBlank()) {
                CannabinoidLabel(label = "CBD $cbd")
            }
        }
        // The image is fixed at 280 dp whatever the column width, and only the image, not the
        // whole header, is clickable.
        RemoteImage(
            modifier = Modifier
                .size(280.dp)
                .align(Alignment.CenterHorizontally)
                .clickable(
                    onClick = onClick
                ),
            request = RemoteImageLoaderRequest(
                url = imageUrl,
            )
        )
    }
}

@Composable
private fun CannabinoidLabel(label: String) {
    BotanicText(
        text = label,
        modifier = Modifier
            .clip(shape = botanicRoundedCornerShape)
            .background(color = Botanic.Color.green20)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600
    )
}
