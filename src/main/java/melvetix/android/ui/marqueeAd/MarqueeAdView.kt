/*
 * Draws a clickable marquee ad card from a MarqueeAdViewModel. The card stacks layers in a Box: an
 * optional background, an image pinned bottom-right, an optional ad label top-right, and a
 * text-and-button column at the left. The card and its button share one onClick.
 * MarqueeAdBackground turns the model's background descriptor into either a solid fill or a
 * cropped remote image.
 */
package melvetix.android.ui.marqueeAd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.AdLabel

/**
 * The card is at least 215dp tall and 343dp wide, and it fills the available width. Box children
 * are drawn in declaration order, so each later child paints over the earlier ones.
 */
@Composable
fun MarqueeAdView(
    model: MarqueeAdViewModel,
    onClick: () -> Unit,
) {
    BotanicCard(
        modifier = Modifier
            .defaultMinSize(minHeight = 215.dp, minWidth = 343.dp)
            .fillMaxWidth(),
        border = model.border,
        elevation = 0.dp,
        onClick = onClick,
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The background is drawn first so the image, label and text sit on top of it. When it
            // is null, nothing is drawn behind them.
            model.background?.let { MarqueeAdBackground(it) }

            RemoteImage(
                modifier = Modifier
                    .size(width = 118.dp, height = 100.dp)
                    .align(Alignment.BottomEnd),
                url = model.imageUrl,
            )

            // The label appears only when showAdIndicator is true. The view model takes that value
            // from ad.isPurchased.
            if (model.showAdIndicator)
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.TopEnd)
                ) {
                    AdLabel()
                }

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 5 and 3 split the padded row width into 5/8 and 3/8. For example, at
                // 343dp wide minus 32dp of padding, the body gets about 194dp. The spacer keeps
                // the right 3/8 empty, which is the side where the 118dp image is pinned.
                MarqueeAdBody(
                    modifier = Modifier.weight(5f),
                    model = model,
                    onClick = onClick
                )

                Spacer(modifier = Modifier.weight(3f))
            }
        }
    }
}

/**
 * Shows the top line, the headline, a fixed 16dp gap and a 160dp-wide button, stacked from the
 * top. Both text lines use model.textColor; the button label uses its own buttonTextColor.
 */
@Composable
private fun MarqueeAdBody(
    modifier: Modifier = Modifier,
    model: MarqueeAdViewModel,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BotanicText(
            text = model.topLineText,
            color = model.textColor,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600,
        )

        BotanicText(
            text = model.headlineText,
            color = model.textColor,
            fontSize = Botanic.FontSize.Medium,
            fontWeight = FontWeight.W800
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The button gets the same onClick as the enclosing card, so tapping the button or the
        // card runs the same action.
        BotanicButton(
            modifier = Modifier.width(160.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = model.buttonColor
            ),
            onClick = onClick,
            content = {
            BotanicText(
                text = model.buttonText,
                color = model.buttonTextColor,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
            )
        })
    }
}

/**
 * Handles the two descriptor kinds. Color fills the whole available space with a single color.
 * Image loads the descriptor's url through a RemoteImageLoaderRequest with CROP fit.
 */
@Composable
fun MarqueeAdBackground(descriptor: MarqueeAdBackgroundDescriptor) {
    when (descriptor) {
        is MarqueeAdBackgroundDescriptor.Color -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(descriptor.color)
            )
        }

        is MarqueeAdBackgroundDescriptor.Image -> {
            RemoteImage(
                request = RemoteImageLoaderRequest(
                    descriptor.url,
                    params = ImageCdnParams(
                        fit = ImageCdnParams.Fit.CROP
                    )
                )
            )
        }
    }
}
