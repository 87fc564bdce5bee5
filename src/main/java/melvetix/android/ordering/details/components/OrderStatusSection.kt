/*
 * Renders the order status part of the order details screen from an OrderDetailsViewModel. Two Rx
 * streams are collected as Compose state: an optional scheduled delivery card is shown first, and
 * then a vertical list of status rows. A dashed line runs behind the status icons. All the pieces
 * share one vertical grid: 42dp icons with 14dp gaps between rows. The line's length and its 21dp
 * downward offset are worked out from that grid, so the line starts and ends at icon centres.
 */
package melvetix.android.ordering.details.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import melvetix.android.ordering.R
import melvetix.android.ordering.ScheduledOrderStatusViewModel
import melvetix.android.ordering.details.OrderDetailsViewModel
import melvetix.android.ordering.details.ReservationStatusProgressViewModel
import melvetix.android.pickup.common.ReservationStatusViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicBorder

@Composable
fun OrderStatusSection(model: OrderDetailsViewModel) {
  // Both values start as null and stay null until the stream first emits, so each part stays
  // hidden until then.
  val progress by model.reservationStatusProgress.subscribeAsState(null)
  val scheduledOrder by model.scheduledOrderStatusViewModel.subscribeAsState(null)

  OrderDetailsSection(
    title = stringResource(R.string.order_details_order_status),
  ) {

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      scheduledOrder?.let { model ->
        ScheduledOrderStatusView(model)
        // The spacer sits inside the let block, so the gap only appears when the scheduled card is
        // shown.
        Spacer(Modifier.height(8.dp))
      }

      progress?.let { vm ->
        OrderStatusProgress(vm)
      }
    }
  }
}

/**
 * Works out how long the progress line is and which colours it uses, then draws the line and the
 * status rows in one Box.
 */
@Composable
private fun OrderStatusProgress(model: ReservationStatusProgressViewModel) {
  // The line reaches the in-progress status, or the last status when none is in progress.
  val (height, startColor, endColor) = run {
    val startColor = Botanic.Color.lightGrey
    // Finds the first in-progress status, or -1 if no status is in progress.
    val firstStartedStatusIndex = model.statuses.indexOfFirst { it.inProgress }
    if (firstStartedStatusIndex != -1) {
      // Each step down the list is 42dp of icon plus a 14dp gap, so the line's length is the index
      // times 56dp. For example, index 2 gives 112dp. Starting from the 21dp offset, the line ends
      // at y=133dp, which is the centre of the third icon. This only matches while each row is
      // exactly 42dp tall.
      Triple(
        first = firstStartedStatusIndex * 42.dp + firstStartedStatusIndex * 14.dp,
        second = startColor,
        third = Botanic.Color.green,
      )
    } else {
      // When no status is in progress, the line covers every gap between the statuses, and both
      // colours are the same grey, so no part of it looks complete.
      Triple(
        first = (model.statuses.size - 1) * 42.dp + (model.statuses.size - 1) * 14.dp,
        second = startColor,
        third = startColor,
      )
    }
  }

  Box(
    contentAlignment = Alignment.TopStart,
  ) {
    // The line is placed before the Column, so the status icons are drawn on top of it.
    OrderStatusProgressLine(
      height = height,
      startColor = startColor,
      endColor = endColor,
    )
    Column(
      verticalArrangement = Arrangement.spacedBy(14.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      model.statuses.forEach { status ->
        OrderStatusRow(status)
      }
    }
  }
}

@Composable
private fun OrderStatusRow(
  model: ReservationStatusViewModel,
) {
  // Each row holds an icon, a title column that takes up the spare width, and a trailing time
  // label.
  Row(
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    OrderStatusIcon(model)

    val textColor = model.textColor
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      BotanicText(
        text = model.title,
        color = textColor,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600,
      )
      // The subtitle is left out when it is blank, so it takes no space in the row.
      if (model.subtitle.isNotBlank()) {
        BotanicText(
          text = model.subtitle,
          color = textColor,
          fontSize = Botanic.FontSize.XSmall,
        )
      }
    }
    // Because the title column has weight 1f, the time is pushed to the row's end edge.
    BotanicText(
      text = model.time,
      color = textColor,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600,
    )
  }
}

/**
 * Shows a bordered card with a delivery icon and two lines: a date line and a time line. Each line
 * has a plain prefix and a bold value.
 */
@Composable
fun ScheduledOrderStatusView(model: ScheduledOrderStatusViewModel) {
  // The border comes before the padding, so it wraps the padded content at the card's outer edge.
  Box(
    modifier = Modifier
      .botanicBorder()
      .padding(8.dp)
      .fillMaxWidth(),
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_delivery),
        modifier = Modifier
          .size(32.dp)
          .padding(4.dp),
        contentDescription = null,
      )
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        BotanicText(
          string = buildAnnotatedString {
            append(stringResource(R.string.scheduled_delivery_date_prefix))
            append(" ")
            withStyle(
              SpanStyle(
                fontWeight = FontWeight.W600
              )
            ) {
              append(model.getDate())
            }
          },
          fontSize = Botanic.FontSize.XSmall,
        )
        BotanicText(
          string = buildAnnotatedString {
            append(stringResource(R.string.scheduled_delivery_time_prefix))
            append(" ")
            withStyle(
              SpanStyle(
                fontWeight = FontWeight.W600
              )
            ) {
              append(model.getTime())
            }
          },
          fontSize = Botanic.FontSize.XSmall,
        )
      }
    }
  }
}

/**
 * Draws a vertical dashed line in a canvas as wide as one status icon, so the line passes through
 * the icons' centres.
 */
@Composable
private fun OrderStatusProgressLine(
  height: Dp,
  startColor: Color,
  endColor: Color,
) {
  Canvas(
    modifier = Modifier
      .size(
        width = 42.dp,
        height = height
      )
      .offset(y = 21.dp)
  ) {
    // The x value is half of the 42dp width, which is the icon's horizontal centre.
    val x = size.width / 2f
    drawLine(
      brush = Brush.linearGradient(
        0.4f to startColor,
        0.6f to endColor,
      ),
      start = Offset(x = x, y = 0f),
      end = Offset(x = x, y = size.height),
      strokeWidth = 2.dp.toPx(),
      cap = StrokeCap.Round,
      pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(
          4.dp.toPx(),
          4.dp.toPx(),
        ),
      )
    )
  }
}

/**
 * Draws a 42dp status icon: an optional circular aura and border on the outside, a 32dp filled
 * circle inside, and an optional 24dp tinted image in the centre.
 */
@Composable
private fun OrderStatusIcon(model: ReservationStatusViewModel) {
  Box(
    modifier = Modifier.size(42.dp).let {
      val auraColor = model.auraColor
      if (auraColor != null) {
        // The aura and the border are each added only when the model gives a colour. The border
        // comes after the background, so it is drawn on top of the aura.
        it.background(
          color = auraColor,
          shape = CircleShape,
        )
      } else {
        it
      }
    }.let {
      val borderColor = model.borderColor
      if (borderColor != null) {
        it.border(
          width = 2.dp,
          color = borderColor,
          shape = CircleShape,
        )
      } else {
        it
      }
    }
  ) {
    Box(
      modifier = Modifier
        .size(32.dp)
        .background(
          color = model.backgroundColor,
          shape = CircleShape,
        )
        .align(Alignment.Center)
    ) {
      // With no icon resource, only the filled inner circle is shown.
      model.iconResId?.let { iconResId ->
        Image(
          painter = painterResource(iconResId),
          contentDescription = null,
          modifier = Modifier
            .size(24.dp)
            .align(Alignment.Center),
          colorFilter = ColorFilter.tint(model.foregroundColor),
        )
      }
    }
  }
}
