/*
 * Draws the app's styled buttons in three layers. The style-based BotanicButton picks a color set
 * and border for Primary or Secondary and passes them to the color-based BotanicButton. That layer
 * turns the shape choice into corners, fixes the height and wraps RoundedCornerButton, which draws
 * everything as a clickable Surface holding a padded, centered Row. The middle layer nests a
 * second Row inside it, so the caller's children sit 8dp apart and get the button's content color
 * and a semibold text style.
 */
package melvetix.mobile.ui.botanic.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.mobile.ui.botanic.BotanicTheme
import melvetix.mobile.ui.containerColor
import melvetix.mobile.ui.contentColor

/**
 * Callers that need custom colors or borders must use the other overload, since this one derives
 * both from the style.
 */
@Composable
fun BotanicButton(
    modifier: Modifier = Modifier,
    style: BotanicButtonStyle,
    heightStyle: BotanicButtonHeightStyle = BotanicButtonHeightStyle.Short,
    shapeStyle: BotanicButtonShapeStyle = BotanicButtonShapeStyle.Pill,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    // Both when expressions cover every BotanicButtonStyle, so a new style needs a branch in each.
    val colors = when (style) {
        BotanicButtonStyle.Primary -> BotanicButtonColors.primary()
        BotanicButtonStyle.Secondary -> BotanicButtonColors.secondary()
    }
    val stroke = when (style) {
        BotanicButtonStyle.Primary -> BotanicButtonBorders.primary()
        BotanicButtonStyle.Secondary -> BotanicButtonBorders.secondary()
    }
    BotanicButton(
        modifier = modifier,
        colors = colors,
        stroke = stroke,
        heightStyle = heightStyle,
        shapeStyle = shapeStyle,
        enabled = enabled,
        content = content,
        onClick = onClick
    )
}

/**
 * A null stroke draws no border.
 */
@Composable
fun BotanicButton(
    modifier: Modifier = Modifier,
    colors: ButtonColors = BotanicButtonColors.primary(),
    stroke: BorderStroke? = BotanicButtonBorders.primary(),
    heightStyle: BotanicButtonHeightStyle = BotanicButtonHeightStyle.Short,
    shapeStyle: BotanicButtonShapeStyle = BotanicButtonShapeStyle.Pill,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    val shape = when (shapeStyle) {
        // An Int here is a percent of the shorter side, so a 48dp-tall button gets 24dp corners
        // and fully round ends.
        BotanicButtonShapeStyle.Pill -> RoundedCornerShape(50)
        BotanicButtonShapeStyle.RoundedRectangle -> RoundedCornerShape(BotanicTheme.cornerRadius)
    }

    RoundedCornerButton(
        modifier = modifier.height(heightStyle.value),
        colors = colors,
        stroke = stroke,
        enabled = enabled,
        shape = shape,
        onClick = onClick
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This overrides the content color the Surface set, so children get
            // colors.contentColor(enabled) with its own alpha, not the opaque copy. The text style
            // keeps every inherited field and only sets weight 600.
            CompositionLocalProvider(
                LocalContentColor provides colors.contentColor(enabled),
                LocalTextStyle provides LocalTextStyle.current.copy(
                    fontWeight = FontWeight.W600
                ),
            ) {
                content()
            }
        }
    }
}

@Composable
fun RoundedCornerButton(
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    stroke: BorderStroke? = null,
    enabled: Boolean = true,
    shape: RoundedCornerShape,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    val containerColor = colors.containerColor(enabled)
    // copy(1f) sets alpha to 1, so the Surface's content color is always opaque.
    val contentColor = colors.contentColor(enabled).copy(1f)
    // With onClick set, the Surface handles clicks itself, and enabled = false blocks them.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = stroke
    ) {
        // The padding sits inside the shape, between the border and the content.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
