/*
 * Draws a labelled radio button as one row: a charcoal indicator followed by small, normal-weight
 * text, at least 40dp tall, with 14dp between the two and both centred vertically.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun BotanicRadioButton(
  modifier: Modifier = Modifier,
  text: String,
  selected: Boolean,
  onClick: (() -> Unit)?
) =
  Row(
    modifier = modifier
      .defaultMinSize(minHeight = 40.dp)
      .clickable { onClick?.invoke() },
    horizontalArrangement = Arrangement.spacedBy(14.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The indicator takes no clicks of its own because its onClick is null. The row's clickable
    // handles taps on the indicator and the label alike, and the row stays clickable even when the
    // caller passes a null onClick.
    RadioButton(
      selected = selected,
      onClick = null,
      colors = RadioButtonDefaults.colors(
        selectedColor = Botanic.Color.charcoal,
        unselectedColor = Botanic.Color.charcoal
      )
    )

    BotanicText(
      text = text,
      fontSize = Botanic.FontSize.Small,
      fontWeight = FontWeight.Normal
    )
  }
