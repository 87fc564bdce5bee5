/*
 * Renders one order-history entry as a Compose column: a tappable dispensary header, a summary row
 * with the total and fulfillment label, one row per cart item, and a full-width details button.
 * OrderHistoryItem is the public entry point; it reads a ReservationViewModel and hands its string
 * fields to three private composables, which only lay them out or join pairs of them with
 * DOT_SEPARATOR. The two callbacks are passed through unchanged, onDispensaryClick only to the
 * header row and onButtonClick only to the button. No state is kept here, so what is shown depends
 * only on the model passed in.
 */
package melvetix.android.pickup.history.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import melvetix.android.pickup.common.CartItemViewModel
import melvetix.android.pickup.common.ReservationViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonBorders
import melvetix.android.ui.botanic.compose.BotanicButtonColors
import melvetix.android.ui.botanic.compose.BotanicIndicator
import melvetix.android.ui.botanic.compose.BotanicIndicatorStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.common.RemoteImage

@Composable
fun OrderHistoryItem(
  model: ReservationViewModel,
  onButtonClick: () -> Unit,
  onDispensaryClick: () -> Unit
) {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
  ) {
    DispensaryHeader(
      logoUrl = model.dispensaryLogoUrl,
      name = model.dispensaryName,
      status = model.status,
      orderDateTime = model.orderDateTime,
      onClick = onDispensaryClick
    )
    OrderSummary(
      orderTotal = model.orderTotal,
      itemCount = model.orderItemCount,
      orderNumber = model.orderNumber,
      fulfillmentMethod = model.fulfillmentMethod
    )
    // Emits one CartItem per entry in list order; an empty list shows no rows, leaving the summary
    // directly above the button.
    model.cartItems.forEach { item ->
      CartItem(item)
    }
    BotanicButton(
      modifier = Modifier.fillMaxWidth(),
      colors = BotanicButtonColors.secondary(),
      stroke = BotanicButtonBorders.secondary(),
      content = { BotanicText(text = "View Details") },
      onClick = onButtonClick
    )
  }
}

@Composable
private fun DispensaryHeader(
  logoUrl: String,
  name: String,
  status: String,
  orderDateTime: String,
  onClick: () -> Unit
) {
  // Clip comes before clickable so the press indication is bounded by the rounded shape. Putting
  // clickable first would let it draw outside the corners.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clip(botanicRoundedCornerShape)
      .clickable(onClick = onClick),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Clipping before background makes the light grey fill circular, so it forms a round backdrop
    // behind the logo.
    RemoteImage(
      url = logoUrl,
      modifier = Modifier
        .size(56.dp)
        .clip(CircleShape)
        .background(Botanic.Color.lightGrey)
    )

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.padding(horizontal = 16.dp)
    ) {
      // maxLines = 1 keeps a long dispensary name from wrapping and pushing the status line down.
      BotanicText(
        text = name,
        textDecoration = TextDecoration.Underline,
        maxLines = 1
      )
      // Joins status and order time into one small line; for example, status "Ready" and time "T"
      // give "Ready • T".
      BotanicText(
        string = buildAnnotatedString {
          append(status)
          append(DOT_SEPARATOR)
          append(orderDateTime)
        },
        fontSize = Botanic.FontSize.XSmall
      )
    }
  }
}

@Composable
private fun CartItem(model: CartItemViewModel) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    RemoteImage(
      url = model.imageUrl,
      modifier = Modifier.size(40.dp)
    )

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
      ) {
        // weight(1F) gives the name all width the quantity does not use, so the quantity stays at
        // the right edge even when the name is long.
        BotanicText(text = model.name, modifier = Modifier.weight(1F), fontSize = Botanic.FontSize.XSmall, singleLine = true)
        BotanicText(text = model.quantity, modifier = Modifier.align(Alignment.Top), fontSize = Botanic.FontSize.XSmall, singleLine = true)
      }

      BotanicText(
        text = model.displaySize,
        fontSize = Botanic.FontSize.XSmall,
        color = Botanic.Color.grey,
        singleLine = true
      )
    }
  }
}

@Composable
private fun OrderSummary(orderTotal: String, itemCount: String, orderNumber: String, fulfillmentMethod: String) {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // The weighted column fills the row, which pushes the indicator to the far end.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.weight(1F)
    ) {
      BotanicText(
        text = orderTotal,
        fontSize = Botanic.FontSize.Large,
        fontWeight = FontWeight.W600
      )
      // For example, "3 items" and "#1042" render as "3 items • #1042".
      BotanicText(string = buildAnnotatedString {
        append(itemCount)
        append(DOT_SEPARATOR)
        append(orderNumber)
      }, fontSize = Botanic.FontSize.XSmall)
    }
    // Bottom alignment lines the indicator up with the lower line of the two-line column rather
    // than the large total.
    BotanicIndicator(
      modifier = Modifier.align(Alignment.Bottom),
      label = fulfillmentMethod,
      style = BotanicIndicatorStyle.Filled
    )
  }
}

/**
 * A bullet with a space on each side, shared by both secondary text lines so they match.
 */
private const val DOT_SEPARATOR = " \u2022 "
