/*
 * Renders a centred empty-state column with an optional icon, a bold title, and then a description
 * and a full-width secondary button, each shown only when its string is non-empty. The second
 * overload unpacks a SimpleEmptyViewViewModel into the first, so both share one layout.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun SimpleEmptyView(
  modifier: Modifier = Modifier,
  icon: (@Composable () -> Unit)? = null,
  title: String,
  description: String = "",
  callToActionButtonText: String = "",
  onCallToActionClicked: (() -> Unit)? = null
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    icon?.invoke()
    BotanicText(
      text = title,
      fontWeight = FontWeight.W600,
    )
    // Description defaults to an empty string, so leaving it out drops the text entirely rather
    // than leaving an empty slot with its 16 dp spacing.
    if (description.isNotEmpty()) {
      BotanicText(
        text = description,
        textAlign = TextAlign.Center,
      )
    }
    // Only the button text decides whether the button shows; with text but a null
    // onCallToActionClicked, the button still appears and a click does nothing.
    if (callToActionButtonText.isNotEmpty()) {
      BotanicButton(
        modifier = Modifier.fillMaxWidth(),
        style = BotanicButtonStyle.Secondary,
        heightStyle = BotanicButtonHeightStyle.Tall,
        text = callToActionButtonText,
        onClick = { onCallToActionClicked?.invoke() }
      )
    }
  }
}

@Composable
fun SimpleEmptyView(
  modifier: Modifier = Modifier,
  model: SimpleEmptyViewViewModel
) {
  // Inside with(model), icon, title and the other argument values are read from the model's
  // properties of the same names.
  with(model) {
    SimpleEmptyView(
      modifier = modifier,
      icon = icon,
      title = title,
      description = description,
      callToActionButtonText = callToActionButtonText,
      onCallToActionClicked = onCallToActionClicked
    )
  }
}
