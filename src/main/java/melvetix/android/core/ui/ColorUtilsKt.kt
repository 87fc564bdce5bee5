package melvetix.android.core.ui

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.graphics.ColorUtils

/** Returns a contrasting color to the given color (e.g. for use when drawing text over this color). */
fun contrastingColor(
    @ColorInt color: Int,
    @ColorInt lightColor: Int = Color.WHITE,
    @ColorInt darkColor: Int = Color.BLACK
): Int {
    val luminance = ColorUtils.calculateLuminance(color)

    // Below 0.5 the color counts as dark and gets lightColor. Black (luminance 0) gets white.
    return if (luminance < 0.5) lightColor else darkColor
}

/** Parses the color string (e.g. #RRGGBB) into a Compose color */
fun parseColor(color: String): ComposeColor {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
    return ComposeColor(Color.parseColor(color))
}
