/*
 * Holds the shared design values used by the composables: corner radius, a three-weight font
 * family, elevations, font sizes with paired line heights, and a color palette. Role colors are
 * defined as aliases of base palette entries, so changing a base value also changes every alias
 * built on it.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melvetix.android.ui.botanic.R

object Botanic {
    val cornerRadius = 4.dp

    /**
     * Only Normal, SemiBold and ExtraBold have font resources here, so any other requested weight
     * is matched to one of these three.
     */
    val fontFamily = FontFamily(
        Font(R.font.publicsans_regular, FontWeight.Normal),
        Font(R.font.publicsans_semibold, FontWeight.SemiBold),
        Font(R.font.publicsans_extrabold, FontWeight.ExtraBold),
    )

    object Elevation {
        val none = 0.dp
        val low = 8.dp
        val mid = 12.dp
    }

    /**
     * Each size is paired with a line height. For example, Small is 16sp text on a 24sp line. A
     * subclass that passes no line height gets Unspecified.
     */
    sealed class FontSize(val size: TextUnit, val lineHeight: TextUnit = TextUnit.Unspecified) {
        object Micro : FontSize(10.sp, 12.sp)
        object XSmall : FontSize(12.sp, 20.sp)
        object Small : FontSize(16.sp, 24.sp)
        object Medium : FontSize(20.sp, 28.sp)
        object Large : FontSize(24.sp, 32.sp)
        object XLarge : FontSize(28.sp, 36.sp)
        object XXLarge : FontSize(32.sp, 40.sp)
        object Hero : FontSize(40.sp, 48.sp)
    }

    object Color {
        val deal = ComposeColor(0xFFDD007E)
        val grey = ComposeColor(0xFF707070)
        val lightGrey = ComposeColor(0xFFE7E7E7)
        val charcoal = ComposeColor(0xFF333333)
        val charcoal60 = ComposeColor(0xFF707070)
        val green = ComposeColor(0xFF017C6B)
        val green20 = ComposeColor(0xFFE6F2F0)
        val green40 = ComposeColor(0xFFB3D8D3)
        val green60 = ComposeColor(0xFF80BEB5)
        val melvetixWhite = ComposeColor(0xFFF6F6F6)

        val deepGreen = ComposeColor(0xFF034638)
        val deepGreen60 = ComposeColor(0xFF81A39C)
        val deepGreen40 = ComposeColor(0xFFB3D8D3)

        val error = ComposeColor(0xFFDC0045)

        val black = ComposeColor(0xFF000000)

        /**
         * Role colors refer to base entries instead of repeating values. Changing charcoal
         * therefore also changes text, secondary button text and border, link and marquee
         * indicator colors, through the chain below.
         */
        val textColor = charcoal
        val textColorDisabled = grey

        val primary = green

        val primaryButtonBackground = primary
        val primaryButtonTextColor = ComposeColor.White

        val secondaryButtonBackground = ComposeColor.White
        val secondaryButtonTextColor = textColor
        val secondaryButtonBorder = secondaryButtonTextColor

        val linkButtonTextColor = secondaryButtonBorder

        val surfaceBackground = ComposeColor.White
        val toolbarBackground = ComposeColor.White

        val marqueeAdIndicatorColor = linkButtonTextColor

        /**
         * The composition local is read only when enabled, so an enabled caller gets whatever text
         * color an ancestor provided. Disabled always gives the fixed grey.
         */
        @Composable
        fun textColorForEnabledState(enabled: Boolean): ComposeColor =
            if (enabled) LocalBotanicTextColor.current else textColorDisabled
    }
}
