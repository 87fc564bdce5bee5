/*
 * Renders the project's family of Compose buttons. The two style-based BotanicButton overloads
 * turn a BotanicButtonStyle into a colors and border pair, then delegate to the colors-based
 * overload. That overload picks a corner shape and fixed height, lays the content out in a Row
 * with the enabled-dependent content color provided through LocalBotanicTextColor, and hands
 * everything to the private RoundedCornerButton, which draws a clickable Surface.
 * BotanicLinkButton instead uses Material TextButton with an underlined label, and
 * BotanicTextButton is a transparent-background variant built on the colors-based overload.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

@Composable @Deprecated("Use the Botanic Theme 2.0 button") fun BotanicButton(
  modifier: Modifier = Modifier,
  style: BotanicButtonStyle = BotanicButtonStyle.Primary,
  heightStyle: BotanicButtonHeightStyle = BotanicButtonHeightStyle.Short,
  shapeStyle: BotanicButtonShapeStyle = BotanicButtonShapeStyle.Pill,
  text: String,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
    // Both whens must stay exhaustive over every style, so a new style needs a branch here and in
    // the content-lambda overload.
    val colors: ButtonColors = when (style) {
      BotanicButtonStyle.Primary -> BotanicButtonColors.primary()
      BotanicButtonStyle.Secondary -> BotanicButtonColors.secondary()
      BotanicButtonStyle.LegacySecondary -> BotanicButtonColors.legacySecondary()
    }
    // A null stroke reaches the Surface as its border, which then draws no outline.
    val stroke: BorderStroke? = when (style) {
      BotanicButtonStyle.Primary -> BotanicButtonBorders.primary()
      BotanicButtonStyle.Secondary -> BotanicButtonBorders.secondary()
      BotanicButtonStyle.LegacySecondary -> BotanicButtonBorders.legacySecondary()
    }

    BotanicButton(
        modifier = modifier,
        colors = colors,
        stroke = stroke,
        heightStyle = heightStyle,
        shapeStyle = shapeStyle,
        enabled = enabled,
        onClick = onClick,
        content = {
            BotanicText(
                text = text.lowercase(LocalLocale.current.platformLocale),
                fontWeight = FontWeight.W600,
                maxLines = 1,
            )
        },
    )
}

@Composable fun BotanicLinkButton(
  modifier: Modifier = Modifier,
  text: String,
  color: Color = Botanic.Color.linkButtonTextColor,
  onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 44.dp),
        colors = ButtonDefaults.textButtonColors(contentColor = color),
    ) {
        BotanicText(
            text = text.lowercase(LocalLocale.current.platformLocale),
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.W600,
            textDecoration = TextDecoration.Underline,
            maxLines = 1,
        )
    }
}

/**
 * Same style mapping as the text overload, but the caller supplies the content, so nothing is
 * lowercased here.
 */
@Deprecated("Use the Botanic Theme 2.0 button")
@Composable fun BotanicButton(
  modifier: Modifier = Modifier,
  style: BotanicButtonStyle = BotanicButtonStyle.Primary,
  heightStyle: BotanicButtonHeightStyle = BotanicButtonHeightStyle.Short,
  shapeStyle: BotanicButtonShapeStyle = BotanicButtonShapeStyle.Pill,
  enabled: Boolean = true,
  content: @Composable RowScope.() -> Unit,
  onClick: () -> Unit,
) {
  val colors: ButtonColors = when (style) {
    BotanicButtonStyle.Primary -> BotanicButtonColors.primary()
    BotanicButtonStyle.Secondary -> BotanicButtonColors.secondary()
    BotanicButtonStyle.LegacySecondary -> BotanicButtonColors.legacySecondary()
  }
  val stroke: BorderStroke? = when (style) {
    BotanicButtonStyle.Primary -> BotanicButtonBorders.primary()
    BotanicButtonStyle.Secondary -> BotanicButtonBorders.secondary()
    BotanicButtonStyle.LegacySecondary -> BotanicButtonBorders.legacySecondary()
  }

  BotanicButton(
    modifier = modifier,
    colors = colors,
    stroke = stroke,
    heightStyle = heightStyle,
    shapeStyle = shapeStyle,
    enabled = enabled,
    onClick = onClick,
    content = content,
  )
}

/**
 * The suppression covers the local modifier below, which shadows the parameter so the height is
 * appended to the caller's chain.
 */
@Suppress("NAME_SHADOWING")
@Composable fun BotanicButton(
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
      // RoundedCornerShape(50) is a percentage, so the ends are fully round; a 48dp-tall button
      // gets a 24dp corner radius.
      BotanicButtonShapeStyle.Pill -> RoundedCornerShape(50)
      BotanicButtonShapeStyle.RoundedRectangle -> RoundedCornerShape(Botanic.cornerRadius)
    }
    val modifier = modifier.height(heightStyle.value)
    RoundedCornerButton(
        modifier = modifier,
        shape = shape,
        onClick = onClick,
        enabled = enabled,
        colors = colors,
        stroke = stroke,
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This gives BotanicText children the raw enabled or disabled content color,
                // keeping its alpha, whereas RoundedCornerButton forces alpha to 1 for the
                // Surface.
                CompositionLocalProvider(LocalBotanicTextColor provides colors.contentColor(enabled = enabled).value) {
                    content()
                }
            }
        },
    )
}

/**
 * Only colors are overridden, so the primary border and Short height defaults still apply, and
 * unlike the text overload the label keeps its case.
 */
@Composable
fun BotanicTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit): Unit =
  BotanicButton(
      modifier = modifier,
      colors = ButtonDefaults.buttonColors(
          backgroundColor = Color.Transparent,
          contentColor = Botanic.Color.charcoal
      ),
      onClick = onClick,
      content = {
        BotanicText(
            text = text,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600,
        )
      },
  )

/**
 * The colors, stroke and enabled defaults here are never used by this file, because its only
 * caller passes all of them.
 */
@Composable private fun RoundedCornerButton(
  modifier: Modifier = Modifier,
  colors: ButtonColors = ButtonDefaults.buttonColors(),
  stroke: BorderStroke? = null,
  enabled: Boolean = true,
  shape: RoundedCornerShape,
  onClick: () -> Unit,
  content: @Composable RowScope.() -> Unit,
) {
    // Content color is always drawn fully opaque, regardless of the colors' alpha
    val contentColor = colors.contentColor(enabled = enabled).value.copy(alpha = 1f)
    // With onClick set, the whole shaped Surface is the click target, and enabled = false disables
    // clicks and switches to the disabled background color.
    Surface(
        modifier = modifier,
        color = colors.backgroundColor(enabled = enabled).value,
        contentColor = contentColor,
        shape = shape,
        enabled = enabled,
        onClick = onClick,
        border = stroke,
    ) {
        // The caller's content lambda, which in this file is the spaced Row from BotanicButton, is
        // centred here with 16dp padding on each side.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            content = content,
        )
    }
}
