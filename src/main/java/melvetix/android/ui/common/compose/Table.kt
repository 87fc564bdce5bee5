/*
 * Draws small text lines for simple two-column tables: a bold header label, and rows whose left
 * and right strings sit at opposite edges of the full width, all at the extra-small font size.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun TableHeader(
  title: String,
) {
  BotanicText(
    text = title,
    fontSize = Botanic.FontSize.XSmall,
    fontWeight = FontWeight.W800
  )
}

@Composable
fun TableRow(
  leftContent: String,
  rightContent: String,
  color: Color = Botanic.Color.charcoal,
  fontWeight: FontWeight = FontWeight.W400
) {
  // SpaceBetween together with fillMaxWidth pins the left text to the start and the right text to
  // the end; one color and weight apply to both cells.
  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.SpaceBetween
  ) {
    BotanicText(
      text = leftContent,
      color = color,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = fontWeight
    )

    BotanicText(
      text = rightContent,
      color = color,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = fontWeight
    )
  }
}
