/*
 * Renders a dispensary's open status as a small dot followed by a text label in one row.
 * DispensaryOpenStatusIndicator lays out the row and styles the label, while OpenCloseIndicator
 * picks the dot's look for each OpenStatus. Passing onClick makes the whole row clickable and
 * styles the label like a link.
 */
package melvetix.android.ui.dispensary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import melvetix.mobile.models.OpenStatus
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun DispensaryOpenStatusIndicator(
  modifier: Modifier = Modifier,
  openStatus: OpenStatus,
  openStatusLabel: String,
  onClick: (() -> Unit)? = null,
  size: Botanic.FontSize = Botanic.FontSize.XSmall,
  color: Color = Color.Unspecified,
  fontWeight: FontWeight = FontWeight.W400,
) {
  Row(
    modifier = modifier.run {
      // The click handler is added only when onClick is given; otherwise the caller's modifier
      // passes through unchanged.
      if (onClick != null) {
        clickable(onClick = onClick)
      } else {
        this
      }
    },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    OpenCloseIndicator(openStatus)

    // When onClick is set, the caller's color and fontWeight are ignored and the label is forced
    // to green, SemiBold and underlined.
    BotanicText(
      text = openStatusLabel,
      color = if (onClick != null) Botanic.Color.green else color,
      fontSize = size,
      fontWeight = if (onClick != null) {
        FontWeight.SemiBold
      } else {
        fontWeight
      },
      textDecoration = if (onClick != null) TextDecoration.Underline else null,
    )
  }
}

@Composable
private fun OpenCloseIndicator(status: OpenStatus) {
  // All three variants share this 8dp size, so the dot keeps the same footprint whatever the
  // status.
  val dotSize = Modifier.size(8.dp)
  // OPEN and CLOSED draw a filled circle in green or the error color, and PREORDER draws only a
  // 2dp green outline.
  when (status) {
    OpenStatus.OPEN -> Box(dotSize.background(colorResource(R.color.melvetix_green), CircleShape))
    OpenStatus.CLOSED -> Box(dotSize.background(colorResource(R.color.melvetix_error), CircleShape))
    OpenStatus.PREORDER -> Box(
      dotSize.border(
        2.dp,
        colorResource(R.color.melvetix_green),
        CircleShape,
      ),
    )
  }
}
