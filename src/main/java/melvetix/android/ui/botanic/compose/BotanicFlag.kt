/*
 * Draws a small single-line label, or flag: a fixed-height row with a shaped background, an
 * optional leading icon and bold extra-small text. The overload that takes a style turns a
 * BotanicCardFlagStyle into a background colour and an icon, then hands off to the general
 * overload, which does all the layout. The two icon lambdas are top-level composable values, so
 * the style mapping and callers can share them.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.R
import melvetix.mobile.ui.components.BotanicCardFlagStyle

@Composable
fun BotanicFlag(
  modifier: Modifier = Modifier,
  color: Color      = LocalContentColor.current,
  backgroundColor: Color = Botanic.Color.melvetixWhite,
  icon: (@Composable () -> Unit)? = null,
  shape: Shape = RoundedCornerShape(
    topStart = 4.dp,
    topEnd = 0.dp,
    bottomEnd = 12.dp,
    bottomStart = 0.dp
  ),
  contentPadding: PaddingValues = PaddingValues(vertical = 4.dp, horizontal = 8.dp),
  text: String,
) {
  // Min and max height are both 24dp, so the height is fixed and includes the default 4dp vertical
  // padding, which leaves 16dp for the icon and text. The caller's modifier is chained after the
  // background and padding, so any padding passed in adds space inside the coloured shape, not
  // outside it.
  Row(
    modifier = Modifier
      .sizeIn(minHeight = 24.dp, maxHeight = 24.dp)
      .background(backgroundColor, shape)
      .padding(contentPadding)
      .then(modifier),
    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
    content = {
      icon?.invoke()
      BotanicText(
        text = text,
        color = color,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600,
      )
    }
  )
}

@Composable
fun BotanicFlag(
  style: BotanicCardFlagStyle,
  modifier: Modifier = Modifier,
  color: Color = LocalContentColor.current,
  shape: Shape = RoundedCornerShape(
    topStart = 4.dp,
    topEnd = 0.dp,
    bottomEnd = 12.dp,
    bottomStart = 0.dp
  ),
  contentPadding: PaddingValues = PaddingValues(vertical = 4.dp, horizontal = 8.dp),
  text: String,
) {
  // Both when expressions must list every style, so a new style needs a background and an icon
  // choice here.
  BotanicFlag(
    modifier = modifier,
    color = color,
    backgroundColor = when (style) {
      // Only MELVETIX_PICK gets a tinted background; the other styles stay white.
      BotanicCardFlagStyle.MELVETIX_PICK -> Botanic.Color.green20
      BotanicCardFlagStyle.STAFF_PICK  -> Botanic.Color.melvetixWhite
      BotanicCardFlagStyle.DEFAULT     -> Botanic.Color.melvetixWhite
    },
    icon = when (style) {
      BotanicCardFlagStyle.MELVETIX_PICK -> {
        melvetixPickIcon
      }

      BotanicCardFlagStyle.STAFF_PICK  -> {
        checkCircleOutlineIcon
      }

      // DEFAULT has no icon, so the flag shows only text on white.
      BotanicCardFlagStyle.DEFAULT     -> null
    },
    shape = shape,
    text = text,
    contentPadding = contentPadding
  )
}

/**
 * Image keeps the drawable's own colours, and its null contentDescription marks it as decorative.
 */
val melvetixPickIcon = @Composable {
    Image(
        painter = painterResource(id = R.drawable.ic_melvetix_pick),
        contentDescription = null
    )
}

/**
 * Icon tints the outline green whatever colour the flag's text uses.
 */
val checkCircleOutlineIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_circle_outline),
        contentDescription = null,
        tint = Botanic.Color.green
    )
}
