/*
 * Turns a MarqueeAd into ready-to-draw values for MarqueeAdView. It parses the colors, picks a
 * background and decides on a border, all once at construction.
 */
package melvetix.android.ui.marqueeAd

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.parseColor
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.isPurchased

class MarqueeAdViewModel(val ad: MarqueeAd) {
    /**
     * Parsed once and kept private, because both background and border read it.
     */
    private val backgroundColor: Color? = ad.backgroundColor?.let { parseColor(it) }

    val topLineText = ad.topLine
    val headlineText = ad.headline
    val showAdIndicator = ad.isPurchased
    val imageUrl = ad.imageUrl

    /**
     * A parsed color takes precedence over backgroundImageMobile. When neither is present, the
     * background is null.
     */
    val background: MarqueeAdBackgroundDescriptor? =
        if (backgroundColor != null) {
            MarqueeAdBackgroundDescriptor.Color(backgroundColor)
        } else {
            ad.backgroundImageMobile?.let {
                MarqueeAdBackgroundDescriptor.Image(it)
            }
        }

    val textColor = parseColor(ad.textColor)

    val buttonText = ad.buttonText
    val buttonColor = parseColor(ad.buttonColor)
    val buttonTextColor = parseColor(ad.buttonTextColor)

    /**
     * Only an exactly white parsed background gets a 1dp grey border. An image, no background or
     * any other color gets no border.
     */
    val border: BorderStroke? = if (backgroundColor == Color.White) {
        BorderStroke(width = 1.dp, color = Botanic.Color.grey)
    } else {
        null
    }
}
