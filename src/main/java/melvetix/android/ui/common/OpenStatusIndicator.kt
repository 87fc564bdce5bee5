/*
 * Draws an open-status row: an 8 dp dot whose fill or ring reflects the OpenStatus, followed by
 * text. Supplying onClick makes the whole row clickable and restyles the text as W600 and
 * underlined, overriding the weight argument.
 */
package melvetix.android.ui.common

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.OpenStatus

@Composable
fun OpenStatusLabel(
  modifier: Modifier = Modifier,
  text: String,
  status: OpenStatus,
  onClick: (() -> Unit)? = null,
  size: Botanic.FontSize = Botanic.FontSize.XSmall,
  weight: FontWeight = FontWeight.W400,
) {
  // Adds clickable only when a handler exists, so a plain label gets no click handling or touch
  // feedback.
  val m = if (onClick == null) modifier else modifier.clickable(onClick = onClick)
  Row(m, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
    OpenStatusIndicator(status)
    // Weight and underline both depend on onClick: for example, weight W300 with a handler still
    // renders as W600 underlined.
    BotanicText(
      text = text,
      color = Botanic.Color.charcoal,
      fontSize = size,
      fontWeight = if (onClick == null) weight else FontWeight.W600,
      textDecoration = if (onClick != null) TextDecoration.Underline else null,
    )
  }
}

@Composable
private fun OpenStatusIndicator(status: OpenStatus) {
  val modifier = Modifier.size(8.dp)
  when (status) {
    // OPEN builds its own 8 dp modifier, which matches the shared one used by the other branches.
    OpenStatus.OPEN -> Box(Modifier.size(8.dp).background(colorResource(R.color.melvetix_green), CircleShape))
    OpenStatus.CLOSED -> Box(modifier.background(colorResource(R.color.melvetix_error), CircleShape))
    // PREORDER draws only a 2 dp green ring and leaves the centre unfilled, unlike the filled OPEN
    // dot.
    OpenStatus.PREORDER -> Box(
      modifier.border(2.dp, colorResource(R.color.melvetix_green), CircleShape),
    )
  }
}
