/*
 * Derives screen colors from an image palette: the status bar from the dark vibrant swatch, the
 * hero background and text from the dominant swatch, and the accent from the vibrant swatch.
 */
package melvetix.android.account.settings

import android.graphics.Color
import androidx.palette.graphics.Palette
import melvetix.android.account.MyAccountSettingsTheme

class MyAccountSettingsPaletteTheme(
    palette: Palette,
    private val fallbackColor: Int
) : MyAccountSettingsTheme {

    private val dominantSwatch: Palette.Swatch? = palette.dominantSwatch
    private val vibrantSwatch: Palette.Swatch? = palette.vibrantSwatch
    private val darkVibrantSwatch: Palette.Swatch? = palette.darkVibrantSwatch

    override val statusBarColor: Int
        get() = darkVibrantSwatch?.rgb ?: fallbackColor

    override val heroBackgroundColor: Int
        get() = dominantSwatch?.rgb ?: fallbackColor

    /**
     * Falls back to black, not fallbackColor, when the palette found no dominant swatch.
     */
    override val heroTextColor: Int
        get() = dominantSwatch?.bodyTextColor ?: Color.BLACK

    override val accentColor: Int
        get() = vibrantSwatch?.rgb ?: fallbackColor
}
