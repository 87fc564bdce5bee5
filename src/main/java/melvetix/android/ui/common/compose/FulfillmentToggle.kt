/*
 * Renders a pill-shaped, two-segment selector for choosing between pickup and delivery.
 * FulfillmentToggle lays out a full-width rounded white track and fills it with two ToggleItem
 * segments. Each segment works out its own look from the current method and its enabled flag. Taps
 * only report the chosen method through onMethodSelected, so the caller must pass the new method
 * back in before the highlight moves.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.R
import melvetix.mobile.models.ordering.OrderMethod

/** An inline pickup/delivery selector. */
@Composable
fun FulfillmentToggle(
  method: OrderMethod,
  pickupSubtitle: String = "",
  deliverySubtitle: String = "",
  deliveryEnabled: Boolean = true,
  pickupEnabled: Boolean = true,
  showIcons: Boolean = false,
  onMethodSelected: (OrderMethod) -> Unit,
) {
  // Clipping the track to a 50% rounded shape makes it a pill, and each segment's 6dp padding
  // insets its dark highlight inside that track.
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
    modifier = Modifier
      .clip(RoundedCornerShape(50))
      .background(Botanic.Color.melvetixWhite)
      .fillMaxWidth()
      .height(54.dp)
  ) {
    // A segment is highlighted only when method equals its own value, so any other method leaves
    // both segments unhighlighted.
    ToggleItem(
      text = stringResource(R.string.pickup),
      subtitle = pickupSubtitle,
      icon = if (showIcons) ({ FulfillmentIcon(R.drawable.ic_storefront_24) }) else null,
      selected = method == OrderMethod.PICKUP,
      enabled = pickupEnabled,
      onClick = { onMethodSelected(OrderMethod.PICKUP) },
    )
    ToggleItem(
      text = stringResource(R.string.delivery),
      subtitle = deliverySubtitle,
      icon = if (showIcons) ({ FulfillmentIcon(R.drawable.ic_local_shipping_24) }) else null,
      selected = method == OrderMethod.DELIVERY,
      enabled = deliveryEnabled,
      onClick = { onMethodSelected(OrderMethod.DELIVERY) },
    )
  }
}

/**
 * Declared on RowScope so that weight(1f) can split the track equally between the two segments.
 */
@Composable
private fun RowScope.ToggleItem(
  text: String,
  subtitle: String,
  icon: (@Composable () -> Unit)?,
  selected: Boolean,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  val shape = RoundedCornerShape(50)
  val bgColor = if (selected) Botanic.Color.charcoal else Color.Transparent
  val elevation = if (selected) Botanic.Elevation.low else 0.dp
  // Order matters here: shadow comes before clip so the elevation still draws, and clip comes
  // before background so the fill stays rounded. A disabled segment remains clickable, but onClick
  // is skipped.
  val modifier = Modifier
    .weight(1f)
    .fillMaxHeight()
    .padding(6.dp)
    .shadow(elevation, shape)
    .clip(shape)
    .background(bgColor)
    .clickable { if (enabled) onClick() }

  // Disabled is checked first, so a segment that is both selected and disabled shows grey content
  // on the charcoal highlight.
  val contentColor = when {
    !enabled -> Botanic.Color.grey
    selected -> Botanic.Color.melvetixWhite
    else -> Botanic.Color.charcoal
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      if (icon != null) {
        // Icon tints itself from LocalContentColor, so providing contentColor here makes the icon
        // match the label.
        CompositionLocalProvider(LocalContentColor provides contentColor) { icon() }
      }
      BotanicText(
        text = text,
        color = contentColor,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600,
      )
    }
    // A blank subtitle adds no second line. When disabled, a non-blank subtitle is swapped for the
    // not-available text, coloured by selection alone.
    if (subtitle.isNotBlank()) {
      BotanicText(
        text = if (enabled) subtitle else stringResource(R.string.not_available),
        color = if (selected) Botanic.Color.melvetixWhite else Botanic.Color.grey,
        fontSize = Botanic.FontSize.XSmall,
      )
    }
  }
}

@Composable
private fun FulfillmentIcon(iconRes: Int) {
  // A null contentDescription marks the icon as decorative, leaving the label to carry its
  // meaning.
  Icon(
    painter = painterResource(iconRes),
    contentDescription = null,
    modifier = Modifier.size(20.dp),
  )
}
