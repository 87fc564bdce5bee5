/*
 * Draws a Material FilterChip. Its shape, border and background come from a ComposeChipStyle, and
 * the selected flag picks the normal or selected value of each. The chip holds a centred row: an
 * optional leading icon, the label, then an optional trailing icon. Both icons use the same tint
 * as the text, so the label and icons change colour together when the selection changes.
 */
package melvetix.android.ui.botanic.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Returns selectedTextColor when selected and textColor otherwise. It is called for the label and
 * for both icon tints, so all three always agree for a given selection state.
 */
fun ComposeChipStyle.currentTextColor(selected: Boolean): Color {
    return if (selected) selectedTextColor
    else textColor
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ComposeChip(
    modifier: Modifier = Modifier,
    style: ComposeChipStyle,
    text: String,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    iconSize: Size = Size(16f, 16f),
    selected: Boolean,
    onClick: () -> Unit
) {
    // Only the two background colours go through filterChipColors. The border is chosen here by
    // state, and the label and icons set their colour directly from the style rather than through
    // the chip's content colours.
    FilterChip(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
        shape = RoundedCornerShape(style.cornerRadius),
        border = if (selected) style.selectedBorder else style.border,
        colors = ChipDefaults.filterChipColors(
            backgroundColor = style.backgroundColor,
            selectedBackgroundColor = style.selectedBackgroundColor
        ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each icon is drawn only when its resource id is non-null. The width and height of
            // iconSize are used as dp, so the default Size(16f, 16f) gives a 16 by 16 dp image.
            if (startIcon != null)
                Image(
                    painterResource(startIcon),
                    contentDescription = null,
                    modifier = Modifier.size(width = iconSize.width.dp, height = iconSize.height.dp),
                    colorFilter = ColorFilter.tint(style.currentTextColor(selected))
                )

            BotanicText(
                text = text,
                color = style.currentTextColor(selected),
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center
            )

            if (endIcon != null)
                Image(
                    painterResource(endIcon),
                    contentDescription = null,
                    modifier = Modifier.size(width = iconSize.width.dp, height = iconSize.height.dp),
                    colorFilter = ColorFilter.tint(style.currentTextColor(selected))
                )
        }
    }
}
